/*
 * An empty type; SurveyItem's Choices list resolves to its own nested Choice instead.
 */
package com.jalmetec.aday.item;

public class Choice{
}
