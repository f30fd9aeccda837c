/*
 * Builds a three-row grid of tappable menu modules inside a TableLayout, sizing each icon from the
 * table's measured height. onCreateView inflates the layout and resets the stored height.
 * onActivityCreated then waits for a layout pass, records the table height the first time it is
 * non-zero and calls BuildTable. BuildTable walks the modules row by row, inflates one item view
 * per module, loads its icon through the shared ImageLoader and passes taps to the listener given
 * at construction.
 */
package com.jalmetec.aday.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.jalmetec.aday.Controller;
import com.jalmetec.aday.EventInfo;
import com.jalmetec.aday.R;
import com.jalmetec.aday.tools.Tool;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class MenuTableFragment extends Fragment
{

    /**
     * Receives the module behind a tapped menu item; each item's click handler calls it with the
     * module captured when that item was built.
     */
    public static interface CustomMenuItemClickListener
    {
        public void onItemClick(EventInfo.Module module);
    }

    private CustomMenuItemClickListener listener;

    private TableLayout _table;
    private LayoutInflater _inflater;
    /**
     * Measured table height in pixels; zero means the table has not yet been built for the current
     * view.
     */
    private int tableHeight = 0;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Both stay null when the no-argument constructor is used, and the table is then never built.
     */
    private Activity activity;
    private ArrayList<EventInfo.Module> modules;

    public MenuTableFragment()
    {

    }

    public MenuTableFragment(Activity activity, ArrayList<EventInfo.Module> modules, CustomMenuItemClickListener listener)
    {
        this.activity = activity;
        this.modules = modules;
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        this._inflater = inflater;
        View view = inflater.inflate(R.layout.menu_table, container, false);
        _table = (TableLayout) view.findViewById(R.id.menuTable);
        // Reset so that a newly created view is measured and built again instead of reusing an
        // earlier height.
        tableHeight = 0;
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Skips building when the fragment was made with the no-argument constructor, since
        // activity and modules would be null.
        if (activity != null)
        {
            // The table is built once its height is known
            _table.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
            {
                @Override
                public void onGlobalLayout()
                {
                    // Adding rows causes further layout passes, and this guard stops them from
                    // triggering another build; building only starts once a pass reports a
                    // non-zero height.
                    if(tableHeight == 0)
                    {
                        tableHeight = _table.getHeight();
                        BuildTable();
                    }
                }
            });
        }
    }

    private void BuildTable()
    {
        // The outer list is read as rows and each inner list as that row's items; only the first
        // three inner lists are ever shown.
        ArrayList<ArrayList<EventInfo.Module>> itemList  = Tool.chopped(modules, 3);
        int rowNums = 3;
        // The height is split between three rows, and each icon gets half a row, using integer
        // pixels: a 900 px table gives 300 px rows and 150 px icons.
        int iconSize = (tableHeight / rowNums) / 2;
        for (int i = 0; i < rowNums; i++)
        {
            final TableRow row = new TableRow(activity);
            // Every row has weight 1, so the three rows share the table height equally, even when
            // a row has no items.
            row.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT, 1.0f));
            // When there are fewer item lists than rows, the remaining rows are still added empty
            // to keep the grid spacing.
            if (itemList.size() > i)
            {
                int colNums = itemList.get(i).size();
                for (int j = 0; j < colNums; j++)
                {
                    final EventInfo.Module module = itemList.get(i).get(j);
                    TableRow tb = (TableRow) _inflater.inflate(R.layout.menu_item, null);
                    ImageView icon = (ImageView) tb.findViewById(R.id.icon);
                    // Clicks are attached to the icon's parent layout, so that layout is the tap
                    // target rather than the whole inflated row.
                    LinearLayout itemLay = (LinearLayout) icon.getParent();
                    TextView menu_title = (TextView) tb.findViewById(R.id.title);
                    LinearLayout.LayoutParams pa = (LinearLayout.LayoutParams) icon.getLayoutParams();
                    pa.width = iconSize;
                    pa.height = iconSize;
                    pa.gravity = Gravity.CENTER_HORIZONTAL;
                    icon.setLayoutParams(pa);
                    // The image is loaded asynchronously from the module's URL into the resized
                    // icon.
                    imageLoader.displayImage(module.icon_url, icon);
                    menu_title.setTextColor(Controller.menuTextColor);
                    menu_title.setText(module.name);

                    itemLay.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v)
                        {
                            listener.onItemClick(module);
                        }
                    });

                    row.addView(tb);
                }
            }
            _table.addView(row);
        }
    }
}
