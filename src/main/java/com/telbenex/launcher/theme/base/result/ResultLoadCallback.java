/*
 * Passes the outcome of a result-list load to ThemeResultActivity, always posting the work to
 * TaskRunner's UI queue rather than touching the activity directly. Failures go to ResultErrorTask
 * and non-null results go to ResultUpdateTask.
 */
package com.telbenex.launcher.theme.base.result;

import com.telbenex.launcher.cmbase.utils.TaskRunner;
import com.telbenex.launcher.theme.base.result.cache.DataCallback;
import com.telbenex.launcher.theme.base.result.cache.LoadType;
import com.telbenex.launcher.theme.base.result.cache.ResultCacheEntry;

import org.json.JSONObject;

/**
 * 结果列表请求回调
 * 
 */
class ResultLoadCallback implements DataCallback<ResultCacheEntry> {

	final ThemeResultActivity activity;
	/**
	 * Mutable so that one callback can serve different load types. ResultUpdateTask reads it when
	 * the task runs, not when the task is posted.
	 */
	LoadType loadType;

	public ResultLoadCallback(ThemeResultActivity activity, LoadType loadType) {
		this.activity = activity;
		this.loadType = loadType;
	}

	public void setLoadType(LoadType loadType) {
		this.loadType = loadType;
	}

	/**
	 * Failures, and null results given to onSuccess, end here. The activity is only updated from
	 * tasks handed to TaskRunner.
	 */
	@Override
	public void onFailure(JSONObject params, int code, ResultCacheEntry result) {
		TaskRunner.post(TaskRunner.UI, new ResultErrorTask(this, result));
	}

	@Override
	public void onSuccess(JSONObject params, final ResultCacheEntry result) {
		if (result == null) {
			// A null result is handled as a failure with code 0.
			onFailure(params, 0, null);
			return;
		}

		TaskRunner.post(TaskRunner.UI, new ResultUpdateTask(this, result));
	}

}
