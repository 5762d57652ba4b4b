package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's YAxis (v3.1.0): the left or right value axis. The stand-in chart
 * draws no value axis, so only the enabled flag is kept.
 */
public class YAxis extends ComponentBase {
}
