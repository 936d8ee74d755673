/*
 * Lists the server entries of one game, identified by GameDetActivity.game_id, in pages of 20,
 * with load-more but no pull-to-refresh. initView wires up load-more. lazyLoad creates the
 * adapter, whose click callback runs after a reservation, and loads the first page. Each
 * successful response is appended to list, and the whole list is handed to the adapter again.
 */
package com.pribebex.intermodal.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.pribebex.intermodal.R;
import com.pribebex.intermodal.adapter.GameDetOpenRecyAdapter;
import com.pribebex.intermodal.base.BaseFragment;
import com.pribebex.intermodal.bean.GameDetServerBean;
import com.pribebex.intermodal.http.HttpCom;
import com.pribebex.intermodal.http.okgo.JsonCallback;
import com.pribebex.intermodal.http.okgo.McResponse;
import com.pribebex.intermodal.http.okgo.OkGo;
import com.pribebex.intermodal.http.okgo.model.Response;
import com.pribebex.intermodal.tools.MCLog;
import com.pribebex.intermodal.tools.MCUtils;
import com.pribebex.intermodal.ui.activity.GameDetActivity;

import java.util.ArrayList;

public class GameDetOpenFragment extends BaseFragment {


    @BindView(R.id.RecyclerView_open)
    RecyclerView RecyclerViewOpen;
    @BindView(R.id.layout_have_data)
    SmartRefreshLayout layoutHaveData;
    @BindView(R.id.layout_no_data)
    TextView layoutNoData;

    /**
     * 1-based page number sent to the server. Load-more raises it before each request, and a failed
     * request lowers it again.
     */
    int pager=1;
    private GameDetOpenRecyAdapter gameDetOpenRecyAdapter;

    /**
     * Holds every page loaded so far. setData receives this same list object each time.
     */
    ArrayList<GameDetServerBean> list=new ArrayList<>();


    @Override
    protected int setContentView() {
        return R.layout.fm_game_det_open;
    }

    @Override
    protected void initView(View layout) {
        ButterKnife.bind(this, layout);
        layoutHaveData.setRefreshFooter(new BallPulseFooter(getActivity()));
        // Pull-down refresh is turned off. Apart from load-more, the list reloads only through the
        // reservation callback in lazyLoad.
        layoutHaveData.setEnableRefresh(false);
        layoutHaveData.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after page 1 has loaded, load-more requests page 2. If that request
                // fails, onError lowers pager back to 1, so the next load-more asks for page 2
                // again.
                pager=pager+1;
                getData();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // After a successful reservation the list is emptied and reloaded from page 1, so the reload
        // replaces the items instead of appending duplicates.
        gameDetOpenRecyAdapter=new GameDetOpenRecyAdapter(getActivity(), GameDetActivity.game_id, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCUtils.TS("预约成功");
                list.clear();
                pager=1;
                getData();
            }
        });
        // The adapter is created here rather than in initView, so it uses the game_id value
        // present when the fragment is lazily loaded.
        RecyclerViewOpen.setAdapter(gameDetOpenRecyAdapter);
        getData();
    }

    private void getData() {
        // game_id and pager are read when the request is built, and limit is fixed at 20 items per
        // page.
        OkGo.<McResponse<ArrayList<GameDetServerBean>>>post(HttpCom.GAME_SERVER_DETAIL)
                .tag(this)
                .params("game_id", GameDetActivity.game_id)
                .params("page",pager+""  )
                .params("limit","20")
                .execute(new JsonCallback<McResponse<ArrayList<GameDetServerBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<GameDetServerBean>>> response) {

                        ArrayList<GameDetServerBean> data = response.body().data;
                        // When a page comes back empty, the no-data view is shown only if nothing
                        // has been loaded at all. Otherwise the existing items stay, so an empty
                        // later page simply ends load-more.
                        if (data!=null&&data.size()!=0){
                            list.addAll(data);
                            gameDetOpenRecyAdapter.setData(list);
                        }else {
                            if(list.size()==0){
                                layoutNoData.setVisibility(View.VISIBLE);
                                layoutHaveData.setVisibility(View.GONE);
                            }
                        }
                        // The footer is finished on both success paths, so its spinner stops
                        // whether or not items arrived.
                        layoutHaveData.finishLoadMore();
                    }
                    @Override
                    public void onError(Response<McResponse<ArrayList<GameDetServerBean>>> response) {
                        if (response.getException() != null) {
                            MCLog.e("游戏详情开服失败", MCUtils.getErrorString(response));
                        }
                        pager=pager-1;
                        layoutHaveData.finishLoadMore();
                    }
                });
    }


}
