package com.dorvevan.xiamen.http;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dorvevan.xiamen.R;

import java.io.InputStream;
import java.util.LinkedList;

/**
 * Downloads images one at a time, in the order they were added.
 */
public class LoadPictureQueue implements NetImgLoadTask.ImgLoadBack {

	private LinkedList<NetImgLoadTask> loadQueue = new LinkedList<NetImgLoadTask>();
	private AsynLoadImgListener asynLoadImgListener;
	private Context context;
	public LoadPictureQueue(Context context) {
		this.context=context;
	}

	public interface AsynLoadImgListener {
		public void completeLoad(Bitmap img);
	}

	/**
	 * Queues the task and starts it only if it is at the head and not yet started. Later tasks
	 * wait for the current one to finish. The queue is shared with the download thread, which runs
	 * load(), so the methods that touch it are synchronized.
	 */
	public synchronized void addTask(String url) {
		NetImgLoadTask currentSendTask = new NetImgLoadTask();
		currentSendTask.addLoadUrl(url);
		currentSendTask.setImgLoadBack(this);
		loadQueue.offer(currentSendTask);
		executeQueue();
	}

	public void setLoadPictureQueueBack(AsynLoadImgListener asynLoadImgListener) {
		this.asynLoadImgListener = asynLoadImgListener;
	}

	private void executeQueue() {
		if (loadQueue.peek().getStates() == NetImgLoadTask.INIT) {
			loadQueue.peek().startTask();
		}
	}

	/**
	 * Drops the finished head and starts the next task, if there is one.
	 */
	private synchronized void load() {
		loadQueue.poll();
		NetImgLoadTask currentSend = loadQueue.peek();
		if (currentSend != null) {
			currentSend.startTask();
		}
	}

	/**
	 * Pending tasks are discarded. A task already running stays at the head, so that tasks added
	 * later still wait for it; it still calls back, but its bitmap goes nowhere.
	 */
	public synchronized void clearQueue() {
		this.asynLoadImgListener = null;
		NetImgLoadTask running = loadQueue.poll();
		loadQueue.clear();
		if (running != null) {
			loadQueue.offer(running);
		}
	}

	/**
	 * Runs on the download thread. A failed download shows the built-in drawable instead.
	 */
	public void loadImg(InputStream inputStream,int state) {
		Bitmap bitmap;
		if(state==NetImgLoadTask.LOADERROR) {
			bitmap = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.toutiao1);
		}else{
			bitmap = BitmapFactory.decodeStream(inputStream);
		}
		
		if (asynLoadImgListener != null)
			asynLoadImgListener.completeLoad(bitmap);
		load();
	}

}
