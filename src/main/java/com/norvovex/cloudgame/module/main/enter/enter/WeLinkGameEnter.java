/*
 * Runs the server step of the enter flow. The flow asks isStepApplies which states this class
 * takes; it takes only EnterServer. doStep then calls startGame. startGame sends the start request
 * for mNodeId, which is inherited from EnterState. It stores the returned start bean and pay type
 * in AppDataSource. Then nextState moves the flow on, and any failure goes to onEnterFail instead.
 */
package com.norvovex.cloudgame.module.main.enter.enter;

import com.norvovex.cloudgame.MyApplication;
import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.dataSource.AppDataSource;
import com.norvovex.cloudgame.dataSource.RemoteDataSource;
import com.norvovex.cloudgame.define.bean.PlatformStartGameBean;
import com.norvovex.cloudgame.module.main.enter.EEnterGameState;
import com.norvovex.cloudgame.module.main.enter.EnterFragment;
import com.norvovex.cloudgame.module.main.enter.EnterViewModel;
import com.norvovex.cloudgame.retrofit.RetrofitFactory;
import com.norvovex.cloudgame.retrofit.RetrofitObserver;
import com.norvovex.cloudgame.retrofit.response.HttpErrorBean;
import com.norvovex.cloudgame.retrofit.response.StartGameResponse;

/**
 * Enters through the server's game start: after SwitchNode, EnterServer asks the server to start
 * the game on the chosen node; the answer is the start bean, with the pay type the session is
 * charged by. Then the game screen starts.
 */
public class WeLinkGameEnter extends EnterState {

    public WeLinkGameEnter(EnterFragment fragment, EnterViewModel viewModel) {
        super(fragment, viewModel);
    }

    /**
     * The enter flow checks this before doStep. Every state except EnterServer passes through this
     * class untouched.
     */
    @Override
    protected boolean isStepApplies(EEnterGameState state) {
        return state == EEnterGameState.EnterServer;
    }

    @Override
    protected void doStep(EEnterGameState state) {
        if (state == EEnterGameState.EnterServer) {
            startGame();
        }
    }

    private void startGame() {
        // The reply arrives on the main thread, through RetrofitFactory.Subscribe. A server code
        // other than success never reaches onSuccess; RetrofitObserver sends it straight to
        // onFail.
        RetrofitFactory.Subscribe(RemoteDataSource.getService().startGame(mNodeId), new RetrofitObserver<StartGameResponse>() {
            @Override
            protected void onSuccess(StartGameResponse response) {
                PlatformStartGameBean bean = response.getData();
                // A success reply with no bean, or with a bean that has no dispatchResult, cannot
                // start the game. It is routed through onFail so it ends the flow the same way a
                // network error does.
                if (bean == null || bean.dispatchResult == null) {
                    onFail(new HttpErrorBean(MyApplication.Instance.getString(R.string.dialogTips_content_http_null_data)));
                    return;
                }
                // The node name was stored when the node was chosen.
                AppDataSource.getInstance().setPlatformStartGameBean(bean);
                AppDataSource.getInstance().setPayType(bean.payType);
                // nextState runs only after both values are stored, so the following steps can
                // read them from AppDataSource.
                nextState();
            }

            @Override
            protected void onFail(HttpErrorBean httpErrorBean) {
                onEnterFail(httpErrorBean);
            }
        });
    }
}
