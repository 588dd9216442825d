/*
 * Adds the queue step to the enter sequence. It polls the queue of the node picked in SwitchNode
 * until a dispatch arrives, a request fails or the player leaves. mQueueViewState tracks whether
 * the polling timer runs, and doEnterGame uses it together with mState to turn a second press into
 * the leave dialog. The timer fires queue() from its own thread, so each answer handler first
 * checks that mState is still Queue before acting. On dispatch, the start bean and node name go to
 * AppDataSource before nextState hands over to InvokeGame.
 */
package com.norvovex.cloudgame.module.main.enter.enter;

import android.util.Log;
import android.widget.Toast;

import com.norvovex.cloudgame.MyApplication;
import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.dataSource.AppDataSource;
import com.norvovex.cloudgame.dataSource.ConfigDataSource;
import com.norvovex.cloudgame.dataSource.LocalDataSource;
import com.norvovex.cloudgame.dataSource.RemoteDataSource;
import com.norvovex.cloudgame.define.bean.PlatformStartGameBean;
import com.norvovex.cloudgame.module.dialog.base.IOnDialogButtonClick;
import com.norvovex.cloudgame.module.dialog.customDialog.tips.CancelQueueDialog;
import com.norvovex.cloudgame.module.main.enter.EEnterGameState;
import com.norvovex.cloudgame.module.main.enter.EQueueViewState;
import com.norvovex.cloudgame.module.main.enter.EnterFragment;
import com.norvovex.cloudgame.module.main.enter.EnterViewModel;
import com.norvovex.cloudgame.retrofit.RetrofitFactory;
import com.norvovex.cloudgame.retrofit.RetrofitObserver;
import com.norvovex.cloudgame.retrofit.response.BaseResponse;
import com.norvovex.cloudgame.retrofit.response.HttpErrorBean;
import com.norvovex.cloudgame.retrofit.response.QueueResponse;
import com.norvovex.cloudgame.utils.TimeUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Enters through the self-hosted queue (RemoteConfig.isOpenMoreGame): after SwitchNode, Queue
 * joins the chosen node's queue and asks again every QueuePeriod milliseconds while queued,
 * showing the player's place; an answer with a dispatch result becomes the start bean and the game
 * screen starts. While queued, the start button offers to leave the queue (CancelQueueDialog).
 */
public class MoreGameEnter extends EnterState {
    /**
     * Start while the timer polls; Stop after a dispatch, a failure, leaving, or the hub going
     * away; Default only before the first poll.
     */
    private EQueueViewState mQueueViewState = EQueueViewState.Default;
    private Timer mQueueTimer;
    /**
     * Seat number shown last; -1 makes sure the first answer of each queue step is shown.
     */
    private int mLastSeatNo = -1;

    public MoreGameEnter(EnterFragment fragment, EnterViewModel viewModel) {
        super(fragment, viewModel);
    }

    @Override
    public void doEnterGame() {
        // Only while polling. During SwitchNode, or before the first waiting answer, a press falls
        // through to the base check and is ignored.
        if (mState == EEnterGameState.Queue && mQueueViewState == EQueueViewState.Start) {
            showCancelQueue();
            return;
        }
        super.doEnterGame();
    }

    @Override
    protected boolean isStepApplies(EEnterGameState state) {
        // EnterServer is always skipped, so SwitchNode leads straight to Queue.
        return state == EEnterGameState.Queue;
    }

    @Override
    protected void doStep(EEnterGameState state) {
        if (state == EEnterGameState.Queue) {
            // Reset for each queue step, so the place is shown again even if it matches the one
            // from the previous queue.
            mLastSeatNo = -1;
            queue();
        }
    }

    private void queue() {
        // queueTimeStyle 2 is the fast queue, when the player allows the speed-up.
        int queueTimeStyle = LocalDataSource.getInstance().isbAllowQueueSpeedup() ? 2 : 1;
        // Every poll sends this same request; the answer carries either the player's place or the
        // dispatch.
        RetrofitFactory.Subscribe(RemoteDataSource.getService().queue(mNodeId, queueTimeStyle), new RetrofitObserver<QueueResponse>() {
            @Override
            protected void onSuccess(QueueResponse response) {
                // An answer that arrives after the queue was left or dispatched is dropped.
                if (mState != EEnterGameState.Queue) {
                    return;
                }
                QueueResponse.QueueData data = response.getData();
                if (data == null) {
                    onFail(new HttpErrorBean(MyApplication.Instance.getString(R.string.dialogTips_content_http_null_data)));
                    return;
                }

                if (data.dispatchResult != null) {
                    Log.i("knight queue", "dispatched, region: " + data.regionName);
                    // Polling stops before the state moves on, so no later tick sends another
                    // request.
                    stopQueue();
                    // Only the provider type and dispatch result are filled in; InvokeGame then
                    // has the hub start with this bean.
                    PlatformStartGameBean bean = new PlatformStartGameBean();
                    bean.providerType = data.providerType;
                    bean.dispatchResult = data.dispatchResult;
                    AppDataSource.getInstance().setPlatformStartGameBean(bean);
                    AppDataSource.getInstance().setNodeName(data.regionName);
                    nextState();
                    return;
                }

                // While queued the hub stays usable, so the start button can leave the queue.
                mViewModel.bLoading.set(false);
                // Called on every waiting answer, but it starts the timer only once because of its
                // Start check.
                startQueue();
                showPlace(data);
            }

            @Override
            protected void onFail(HttpErrorBean httpErrorBean) {
                // A failure that arrives after leaving or dispatch is ignored too.
                if (mState != EEnterGameState.Queue) {
                    return;
                }
                // A failure stops polling and ends the attempt; the player has to press start
                // again.
                stopQueue();
                onEnterFail(httpErrorBean);
            }
        });
    }

    /**
     * Starts asking again every QueuePeriod, once. The timer stops itself when the hub is gone.
     */
    private void startQueue() {
        if (mQueueViewState == EQueueViewState.Start) {
            return;
        }
        mQueueViewState = EQueueViewState.Start;
        // A new Timer each time, because a cancelled Timer cannot schedule tasks again.
        mQueueTimer = new Timer();
        // First run after one QueuePeriod, then one QueuePeriod after the start of each run, with
        // fixed-delay scheduling.
        mQueueTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 会在其他线程运行
                if (!mFragment.isAdded()) {
                    // Checked on each tick, so polling ends at the first tick after the fragment
                    // is detached.
                    stopQueue();
                    return;
                }
                queue();
            }
        }, ConfigDataSource.getRemoteConfig().QueuePeriod, ConfigDataSource.getRemoteConfig().QueuePeriod);
    }

    /**
     * Called both from the timer thread and from the answer and dialog handlers.
     */
    private synchronized void stopQueue() {
        mQueueViewState = EQueueViewState.Stop;
        if (mQueueTimer != null) {
            mQueueTimer.cancel();
            // Nulled so that a later stop has nothing left to cancel.
            mQueueTimer = null;
        }
    }

    /**
     * Tells the player the place in the queue when it changes.
     */
    private void showPlace(QueueResponse.QueueData data) {
        // The same seat as last time gives no toast, and a detached fragment has no context to
        // show one.
        if (data.getSeatNo() == mLastSeatNo || mFragment.getContext() == null) {
            return;
        }
        mLastSeatNo = data.getSeatNo();
        // Seat number, queue size and waiting time go into queue_place in that order; the waiting
        // time passes through TimeUtils.secondToMinute.
        String place = String.format(MyApplication.Instance.getString(R.string.queue_place),
                data.getSeatNo(), data.getQueuingSize(), TimeUtils.secondToMinute(data.getWaitingTime()));
        Log.i("knight queue", place);
        Toast.makeText(mFragment.getContext(), place, Toast.LENGTH_SHORT).show();
    }

    private void showCancelQueue() {
        // Only the positive button acts; closing or pressing negative keeps the player in the
        // queue.
        CancelQueueDialog.show(mFragment.getActivity(), new IOnDialogButtonClick() {
            @Override
            public void onCloseBtnClick() {

            }

            @Override
            public void onPositiveBtnClick() {
                cancelQueue();
            }

            @Override
            public void onNegativeBtnClick() {

            }
        });
    }

    private void cancelQueue() {
        // The dialog can outlive the queue step; a dispatch or failure in between turns the
        // confirm into a no-op.
        if (mState != EEnterGameState.Queue) {
            return;
        }
        Log.i("knight queue", "leave queue");
        // Polling stops and the state resets before the server answers, so a new start is accepted
        // at once, and a successful answer changes nothing locally.
        stopQueue();
        mState = EEnterGameState.Default;
        RetrofitFactory.Subscribe(RemoteDataSource.getService().cancelQueue(), new RetrofitObserver<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
            }

            @Override
            protected void onFail(HttpErrorBean httpErrorBean) {
                // Only a failed cancel is reported; locally the queue has already been left.
                mViewModel.mHttpErrorBean.set(httpErrorBean);
            }
        });
    }
}
