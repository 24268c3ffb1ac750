package com.dortavex.maincanvas;

import java.util.TimerTask;

/**
 * Timer task that asks the canvas to repaint on each run. repaint only queues the paint, which
 * then happens on the UI thread.
 */
final class RepaintTask extends TimerTask {

    /*
         * The canvas to repaint.
         */
    private LoadingCanvas canvas;

    /**
         * Constructor for creating the repaint task
         *
         * @param parent
         *                the canvas to repaint
         */
    public RepaintTask(LoadingCanvas parent) {
	this.canvas = parent;
    }

    /**
         * This method is executed after specified Iterval time
         */
    public final void run() {
	// repaint the canvas with the specified interval
	canvas.repaint();
    }
}
