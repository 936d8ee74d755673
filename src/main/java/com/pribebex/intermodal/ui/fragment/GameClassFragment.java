/*
 * Shows a game list filtered by a top-level category and an optional sub-category, with
 * pull-to-refresh and paged load-more. On lazy load getTab fetches the categories, puts an entry
 * with id 0 in front, and selects position 0. Selecting a tab resets the page to 1, fetches that
 * category's sub-types and loads its games. getGameData reads shared fields rather than taking
 * arguments: the category id at selectedPos, selectSecondType and page. Callers must set those
 * fields before calling it. A request for page 1 clears the list first, and each later page is
 * appended.
 */
package com.pribebex.intermodal.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pribebex.intermodal.R;
import com.pribebex.intermodal.adapter.ClassGameRecyAdapter;
import com.pribebex.intermodal.adapter.ClassTabRecyAdapter;
import com.pribebex.intermodal.adapter.SecondTypeRecyAdapter;
import com.pribebex.intermodal.base.BaseFragment;
import com.pribebex.intermodal.bean.ClassGameBean;
import com.pribebex.intermodal.bean.ClassTabBean;
import com.pribebex.intermodal.bean.SecondTabBean;
import com.pribebex.intermodal.http.HttpCom;
import com.pribebex.intermodal.http.okgo.JsonCallback;
import com.pribebex.intermodal.http.okgo.McResponse;
import com.pribebex.intermodal.http.okgo.OkGo;
import com.pribebex.intermodal.http.okgo.model.Response;
import com.pribebex.intermodal.interfaces.ClassTabItemClickListener;
import com.pribebex.intermodal.tools.MCUtils;

import java.util.ArrayList;
import java.util.List;

public class GameClassFragment extends BaseFragment {


    /**
     * Index into listTab of the current top-level tab. Refresh and load-more both pass it to
     * getGameData, so it must always be a valid position in listTab.
     */
    private int selectedPos;

    private List<ClassTabBean> listTab = new ArrayList<>();
    private List<SecondTabBean> secondTab = new ArrayList<>();
    private List<ClassGameBean> listGame = new ArrayList<>();
    private ClassTabRecyAdapter tabRecyAdapter;
    private SecondTypeRecyAdapter secondTypeRecyAdapter;
    private ClassGameRecyAdapter gameRecyAdapter;

    /**
     * 1-based page number sent with each games request. Anything that starts a fresh list sets it
     * to 1, and load-more raises it by one before requesting.
     */
    private int page = 1;

    @BindView(R.id.recyclerview_tab)
    RecyclerView recyclerviewTab;
    @BindView(R.id.recyclerview_game)
    RecyclerView recyclerviewGame;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rc_second_type)
    RecyclerView rcSecondType;
    @BindView(R.id.layout_no_data)
    TextView layoutNoData;

    /**
     * Position in secondTab of the sub-type chip the user last tapped.
     */
    private int selectedSecondTypePos;
    /**
     * Sent as sub_category_id in every games request. "0" matches the leading sub-type entry that
     * getSecondTab adds, and it is restored whenever the top-level tab changes.
     */
    private String selectSecondType="0";

    @Override
    protected int setContentView() {
        return R.layout.fm_game_hot;
    }

    @Override
    protected void initView(View layout) {
        // Binding has to happen first, because the @BindView fields used below are only filled in
        // by this call.
        ButterKnife.bind(this, layout);
        BusUtils.register(this);

        tabRecyAdapter = new ClassTabRecyAdapter(getActivity());
        recyclerviewTab.setAdapter(tabRecyAdapter);
        tabRecyAdapter.setOnItemClickListener(new ClassTabItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                selectedPos = pos;
                // The sub-type is reset before selectedTab, so the games request it starts is not
                // filtered by a sub-type from the previous category.
                selectSecondType="0";
                selectedTab(pos);
            }
            @Override
            public void onSecondTypeClick(int pos) {
            }
        });

        gameRecyAdapter = new ClassGameRecyAdapter(getActivity());
        recyclerviewGame.setAdapter(gameRecyAdapter);

        // The sub-type chips use their own horizontal layout manager, while the tab and game lists
        // keep whatever the layout gives them.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        secondTypeRecyAdapter = new SecondTypeRecyAdapter(getActivity());
        rcSecondType.setLayoutManager(manager);
        rcSecondType.setAdapter(secondTypeRecyAdapter);
        secondTypeRecyAdapter.setOnItemClickListener(new ClassTabItemClickListener() {
            @Override
            public void onSecondTypeClick(int postion) {
                selectedSecondTypePos=postion;
                // For example, tapping the third chip reads secondTab.get(2)'s id, and the next
                // games request sends that id as sub_category_id.
                selectSecondType=secondTab.get(postion).getSub_category_id();
                selectedSecondType(postion);
                // The filtered list starts again from its first page.
                page = 1;
                getGameData(selectedPos);
            }
            @Override
            public void onItemClick(int postion) {
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The refresh and load-more listeners both reuse selectedPos, so they always reload the
        // tab that is currently selected.
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()));
        smartRefresh.setRefreshFooter(new BallPulseFooter(getActivity()));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getGameData(selectedPos);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page = page + 1;
                getGameData(selectedPos);
            }
        });
        // Categories, and after them the sub-types and games, are first requested only when the
        // fragment is lazily loaded.
        getTab();

    }


    private void getTab() {
        // Clearing and notifying here means a reload, such as from topSY, does not leave old
        // categories on screen while the request is in flight.
        if (listTab.size() > 0) {
            listTab.clear();
            tabRecyAdapter.notifyDataSetChanged();
        }
        // A local entry at index 0 with category id 0. getSecondTab hides the sub-type row for
        // this index, and games requests for it send category_id 0.
        ClassTabBean bean = new ClassTabBean();
        bean.setCategory_id(0);
        bean.setType_name("全部");
        listTab.add(bean);

        OkGo.<McResponse<List<ClassTabBean>>>post(HttpCom.GET_TYPE)
                .tag(this)
                .execute(new JsonCallback<McResponse<List<ClassTabBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<ClassTabBean>>> response) {
                        // Server categories are appended after the local entry, so server item k
                        // ends up at position k+1. selectedTab(0) then loads games for the local
                        // entry.
                        listTab.addAll(response.body().data);
                        tabRecyAdapter.setData(listTab);
                        selectedTab(0);
                    }

                    @Override
                    public void onError(Response<McResponse<List<ClassTabBean>>> response) {
                        if (response.getException() != null) {
                            MCUtils.TS("获取类别失败：" + MCUtils.getErrorString(response));
                        }
                    }
                });
    }


    private void getSecondTab(int pos) {
        // Position 0 is the local entry and has no sub-types. The row is hidden and no request is
        // sent, so secondTab keeps its previous contents.
        if (pos==0){
            rcSecondType.setVisibility(View.GONE);
            return;
        }
        rcSecondType.setVisibility(View.VISIBLE);
        if (secondTab.size() > 0) {
            secondTab.clear();
            secondTypeRecyAdapter.notifyDataSetChanged();
        }
        // As in getTab, a leading sub-type with id "0" is added, which matches the default value
        // of selectSecondType.
        SecondTabBean bean = new SecondTabBean();
        bean.setSub_category_id("0");
        bean.setType_name("全部");
        secondTab.add(bean);
        OkGo.<McResponse<List<SecondTabBean>>>post(HttpCom.GET_SECOND_TYPE)
                .tag(this)
                .params("category_id", listTab.get(pos).getCategory_id())
                .execute(new JsonCallback<McResponse<List<SecondTabBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<SecondTabBean>>> response) {
                        secondTab.addAll(response.body().data);
                        secondTypeRecyAdapter.setData(secondTab);
                        // This only highlights the leading chip. No games reload happens here,
                        // because selectedTab already issued one alongside this request.
                        selectedSecondType(0);
                    }

                    @Override
                    public void onError(Response<McResponse<List<SecondTabBean>>> response) {
                        if (response.getException() != null) {
                            MCUtils.TS("获取类别失败：" + MCUtils.getErrorString(response));
                        }
                    }
                });
    }


    private void selectedTab(int pos) {
        // page is set to 1 before both requests, so getGameData clears the old list and asks for
        // the first page of the new category.
        tabRecyAdapter.setSelectedItem(pos);
        page = 1;
        getSecondTab(pos);
        getGameData(pos);
    }

    private void selectedSecondType(int pos) {
        secondTypeRecyAdapter.setSelectedItem(pos);
        secondTypeRecyAdapter.notifyDataSetChanged();
    }

    private void getGameData(int pos) {
        // On page 1 the list is emptied before the request, so the response replaces the old
        // items. Every later page is appended to listGame.
        if (page == 1) {
            listGame.clear();
            gameRecyAdapter.notifyDataSetChanged();
        }
        OkGo.<McResponse<List<ClassGameBean>>>post(HttpCom.GET_TYPE_GAMES)
                .tag(this)
                .params("category_id", listTab.get(pos).getCategory_id())
                .params("sub_category_id",selectSecondType)
                .params("page", String.valueOf(page))
                .execute(new JsonCallback<McResponse<List<ClassGameBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<ClassGameBean>>> response) {
                        // A non-empty result shows the list and appends to it. An empty result
                        // switches to the no-data view only on page 1. On a later page it just
                        // leaves the items already shown.
                        if (response.body().data!=null&&response.body().data.size()>0){
                            smartRefresh.setVisibility(View.VISIBLE);
                            layoutNoData.setVisibility(View.GONE);
                            listGame.addAll(response.body().data);
                            gameRecyAdapter.setData(listGame);
                        }else{
                            if (page==1){
                                smartRefresh.setVisibility(View.GONE);
                                layoutNoData.setVisibility(View.VISIBLE);
                            }
                        }
                        // Both indicators are finished on every success, so whichever one started
                        // this request stops.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                    }

                    @Override
                    public void onError(Response<McResponse<List<ClassGameBean>>> response) {
                        if (response.getException() != null) {
                            MCUtils.TS("获取游戏列表失败：" + MCUtils.getErrorString(response));
                        }
                        // The page that failed is asked for again by the next load-more.
                        page = page - 1;
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                    }
                });
    }



    /**
     * topSY and topH5 do the same thing: go back to the first tab, no sub-type and page 1, then
     * reload the tabs.
     */
    public void topSY() {
        page = 1;
        // Resetting selectedPos right away means a refresh or load-more that fires before getTab's
        // response still targets index 0.
        selectedPos=0;
        selectSecondType="0";
        getTab();
    }

    public void topH5() {
        page = 1;
        selectedPos=0;
        selectSecondType="0";
        getTab();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the BusUtils.register call in initView.
        BusUtils.unregister(this);
    }

}
