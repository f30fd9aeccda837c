/*
 * Plays one video, whose URL arrives in the "videoUrl" intent extra, in a VideoView with standard
 * media controls. onCreate reads the URL, then setViews hands it to the player and setListeners
 * attaches the callbacks. Playback starts only when the prepared callback fires, which also hides
 * the loading spinner. onConfigurationChanged switches the window between fullscreen and normal
 * according to orientation.
 */
package com.jalmetec.aday.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.jalmetec.aday.R;
import com.jalmetec.aday.tools.SimpleActionBar;

public class VideoPlayerActivity extends Activity{


	private ProgressDialog pDialog;

	private Activity context = this;
	private VideoView _player;
	private ProgressBar _spinner;
	private TextView _time;
    private String _video_url;
	public static String Type_Normal ="normal";
	public static String Type_Navigasyon ="navigasyon";
	public static String Type_User ="user";

	private String _type;
	private String _video_id;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.simple_video);
		// This must be read before setViews, because setVideoPath there uses _video_url.
		_video_url = getIntent().getStringExtra("videoUrl");
		
		setViews();
		setListeners();
		
		SimpleActionBar actionBar = new SimpleActionBar(context);
		actionBar.setBackgroundColor(Color.parseColor("#D90404"))
		.setTitle("Videolar")
		.setBackButtonEnabled(true)
		.setBackButtonClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		})
		.build();
	}



	private void setViews(){
		_time = (TextView)findViewById(R.id.time);
		_spinner = (ProgressBar)findViewById(R.id.spinner);
		_player =(VideoView)findViewById(R.id.player);
		MediaController mediaController = new MediaController(context);
		_player.setMediaController(mediaController);
		
		// Preparation runs asynchronously, so start is left to the OnPreparedListener and is not
		// called here.
		_player.setVideoPath(_video_url);
		
		_player.requestFocus();
	}
	
	private void setListeners() {


		_player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mediaPlayer) {
				_spinner.setVisibility(View.GONE);
				_player.start();
			}
		});

		_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {			
			public void onCompletion(MediaPlayer mp) { 
				System.out.println("finish video");
			} 
		});

		_player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			public boolean onError(MediaPlayer mp, int what, int extra) {
				System.out.println( what+" +++++");
				// Returning true marks the error as handled, so VideoView neither shows its
				// default error dialog nor calls the completion listener, and the spinner stays
				// visible.
				return true;
			}
		});
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Android calls this only when the activity handles orientation changes itself. Each
		// branch adds one fullscreen flag and clears the opposite one, so the two flags are never
		// set together.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// hide the top bar
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			// show the top bar
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	
	
	@Override
	public void onBackPressed()
	{
		context.finish();
		super.onBackPressed();
	}

	
	private void hidePDialog() {
		if (pDialog != null) {
			pDialog.dismiss();
			pDialog = null;
		}
	}


}
