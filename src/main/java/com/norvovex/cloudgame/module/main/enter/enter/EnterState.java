/*
 * Runs one attempt at entering a game as a small state machine over EEnterGameState, which every
 * way of entering subclasses. mState holds the current step. nextState advances it, and the work
 * of each step ends either by calling nextState again or by calling onEnterFail, which resets the
 * state to Default. The node picked during SwitchNode stays in mNodeId for the subclass steps that
 * follow. The steps report to the hub only through mViewModel's bLoading, bInvokeGame and
 * mHttpErrorBean.
 */
package com.norvovex.cloudgame.module.main.enter.enter;

import android.util.Log;

import com.norvovex.cloudgame.MyApplication;
import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.dataSource.AppDataSource;
import com.norvovex.cloudgame.dataSource.RemoteDataSource;
import com.norvovex.cloudgame.define.bean.NodeBean;
import com.norvovex.cloudgame.define.bean.ResourceNodeData;
import com.norvovex.cloudgame.define.bean.ServerNodeBean;
import com.norvovex.cloudgame.module.main.enter.EEnterGameState;
import com.norvovex.cloudgame.module.main.enter.EnterFragment;
import com.norvovex.cloudgame.module.main.enter.EnterViewModel;
import com.norvovex.cloudgame.retrofit.RetrofitFactory;
import com.norvovex.cloudgame.retrofit.RetrofitObserver;
import com.norvovex.cloudgame.retrofit.response.CommonRegionResponse;
import com.norvovex.cloudgame.retrofit.response.HttpErrorBean;
import com.norvovex.cloudgame.retrofit.response.NodeListResponse;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * One way of entering a game, run after the hub has checked the network and the time left. It
 * steps through EEnterGameState in declaration order, skipping the steps that do not apply to
 * it; a step that finishes calls nextState. SwitchNode picks the node for every way; EnterServer
 * and Queue are the subclasses' own; InvokeGame (the start bean is stored by then) starts the game
 * screen through the hub; Done makes the state ready for the next start. Loading shows from the
 * first step until the game starts, a step fails or the player waits in a queue.
 */
public abstract class EnterState {
    // A node that does not answer within this time counts with this delay.
    private static final int NODE_DELAY_TIMEOUT_MS = 1000;

    protected final EnterFragment mFragment;
    protected final EnterViewModel mViewModel;
    /**
     * Default means idle. Any other value means an attempt is under way, and doEnterGame rejects a
     * second start while it lasts.
     */
    protected EEnterGameState mState = EEnterGameState.Default;
    // The node chosen in SwitchNode, named in the start and queue requests.
    protected String mNodeId;

    public EnterState(EnterFragment fragment, EnterViewModel viewModel) {
        mFragment = fragment;
        mViewModel = viewModel;
    }

    /**
     * Starts from the first step. A start while steps are still running is ignored.
     */
    public void doEnterGame() {
        if (mState != EEnterGameState.Default) {
            Log.i("knight enter", "doEnterGame ignored, state: " + mState);
            return;
        }
        // Checked after the state and before loading is raised, so mState stays Default and a
        // later start can try again.
        if (!RemoteDataSource.isReady()) {
            return;
        }
        // Raised before the first step, so loading is visible while the node requests run.
        mViewModel.bLoading.set(true);
        nextState();
    }

    /**
     * Whether EnterServer or Queue is a step of this way; SwitchNode, InvokeGame and Done always
     * are.
     */
    protected abstract boolean isStepApplies(EEnterGameState state);

    /**
     * Runs the work of EnterServer or Queue, ending in nextState or onEnterFail.
     */
    protected abstract void doStep(EEnterGameState state);

    protected void nextState() {
        // A null from next() counts as past the last step and becomes Done below.
        EEnterGameState next = mState.next();
        // Only EnterServer and Queue are optional, and the loop walks past each one the subclass
        // rejects. For example, a way that has Queue but not EnterServer goes from SwitchNode
        // straight to Queue.
        while (next == EEnterGameState.EnterServer || next == EEnterGameState.Queue) {
            if (isStepApplies(next)) {
                break;
            }
            next = next.next();
        }
        mState = next == null ? EEnterGameState.Done : next;
        Log.i("knight enter", "state: " + mState);

        switch (mState) {
            case SwitchNode: {
                switchNode();
            }
            break;
            case InvokeGame: {
                // Loading ends before the flag is raised. The nested nextState then runs through
                // Done back to Default, so a later doEnterGame is accepted.
                mViewModel.bLoading.set(false);
                // The hub starts the game screen with AppDataSource's start bean.
                mViewModel.bInvokeGame.set(true);
                nextState();
            }
            break;
            case Done: {
                // Done is never kept: it turns into Default at once.
                mState = EEnterGameState.Default;
            }
            break;
            default:
                // The subclass step has to finish with nextState or onEnterFail, because until it
                // does, doEnterGame ignores every start.
                doStep(mState);
                break;
        }
    }

    /**
     * Ends the steps and hands the error to the hub, which shows its dialog.
     */
    protected void onEnterFail(HttpErrorBean httpErrorBean) {
        // httpErrorBean is dereferenced here, so it must not be null.
        Log.e("knight enter", "enter fail at " + mState + ": " + httpErrorBean.getMsg());
        // Reset before the error is posted, so a retry triggered by the error is not turned away
        // as a running attempt.
        mState = EEnterGameState.Default;
        mViewModel.bLoading.set(false);
        mViewModel.mHttpErrorBean.set(httpErrorBean);
    }

    /**
     * Lists the nodes, measures the delay to each and lets the server rate them as regions; the
     * region with the best score is taken.
     */
    private void switchNode() {
        RetrofitFactory.Subscribe(RemoteDataSource.getService().queryNodeList(), new RetrofitObserver<NodeListResponse>() {
            @Override
            protected void onSuccess(NodeListResponse response) {
                List<ServerNodeBean> nodes = response.getData();
                // An empty node list fails the attempt instead of sending a region request with no
                // delays.
                if (nodes == null || nodes.isEmpty()) {
                    onFail(new HttpErrorBean(MyApplication.Instance.getString(R.string.dialogTips_content_http_null_data)));
                    return;
                }
                queryRegion(nodes);
            }

            @Override
            protected void onFail(HttpErrorBean httpErrorBean) {
                onEnterFail(httpErrorBean);
            }
        });
    }

    private void queryRegion(List<ServerNodeBean> nodes) {
        // The delays are measured on the io thread, before the region request goes out.
        Observable<CommonRegionResponse> request = Observable.fromCallable(() -> measureDelay(nodes))
                .flatMap(delays -> RemoteDataSource.getService().queryCommonRegion(delays));
        // The region request goes out only after every node has been probed. Each probe can take
        // up to NODE_DELAY_TIMEOUT_MS, so five unreachable nodes hold it back by about five
        // seconds.
        RetrofitFactory.Subscribe(request, new RetrofitObserver<CommonRegionResponse>() {
            @Override
            protected void onSuccess(CommonRegionResponse response) {
                List<NodeBean> regions = response.getData();
                if (regions == null || regions.isEmpty()) {
                    onFail(new HttpErrorBean(MyApplication.Instance.getString(R.string.dialogTips_content_http_null_data)));
                    return;
                }
                // The highest regionScore wins. Because the comparison is strict, a tie keeps the
                // earliest region: scores 3, 7, 7 pick the second.
                NodeBean best = regions.get(0);
                for (NodeBean region : regions) {
                    if (region.regionScore > best.regionScore) {
                        best = region;
                    }
                }
                Log.i("knight enter", "node: " + best.getNodeId() + ", " + best.getNodeName() + ", delay " + best.getPingResult());
                // Kept for the subclass steps; the node name is also stored app-wide.
                mNodeId = best.getNodeId();
                AppDataSource.getInstance().setNodeName(best.getNodeName());
                nextState();
            }

            @Override
            protected void onFail(HttpErrorBean httpErrorBean) {
                onEnterFail(httpErrorBean);
            }
        });
    }

    /**
     * The time a TCP connection to each node takes, in milliseconds.
     */
    private static List<ResourceNodeData> measureDelay(List<ServerNodeBean> nodes) {
        // One entry per node, in list order, whether or not the node answered.
        List<ResourceNodeData> delays = new ArrayList<>();
        for (ServerNodeBean node : nodes) {
            long begin = System.nanoTime();
            int delay;
            // try-with-resources closes the socket after each probe, whether or not it connected.
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(node.getIp(), node.getPort()), NODE_DELAY_TIMEOUT_MS);
                // Nanoseconds become whole milliseconds, truncated: 12.9 ms counts as 12.
                delay = (int) ((System.nanoTime() - begin) / 1000000);
            } catch (IOException e) {
                // Timeouts, refusals and unresolvable hosts all count as the full timeout, the
                // largest delay a node can report.
                delay = NODE_DELAY_TIMEOUT_MS;
            }
            delays.add(new ResourceNodeData(node.getNodeId(), delay));
        }
        return delays;
    }
}
