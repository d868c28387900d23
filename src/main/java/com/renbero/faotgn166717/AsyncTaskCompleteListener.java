/*
 * Callback that receives a task's typed result and can launch another HTTP task.
 */
package com.renbero.faotgn166717;

interface AsyncTaskCompleteListener<T> {
	public void onTaskComplete(T result);
	public void launchNewHttpTask();
}
