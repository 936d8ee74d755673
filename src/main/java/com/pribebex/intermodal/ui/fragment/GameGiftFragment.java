/*
 * Shows gift packages in an expandable list whose groups stay open, and passes the user's VIP
 * level to the adapter. getData picks that level in one of three ways. It uses 0 when no user is
 * stored, the cached userVip when it is known, or a user-info request whose result gets cached.
 * getGiftList then fetches the gifts and gives the level to the adapter. The LoginNotice and
 * LogOutNotice callbacks and the topSY/topH5 entry points all run getData again. A login first
 * clears the cached level, so the level is fetched again for the user now stored.
 */
package com.pribebex.intermodal.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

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
import com.pribebex.intermodal.adapter.HomeGiftAdapter;
import com.pribebex.intermodal.base.BaseFragment;
import com.pribebex.intermodal.bean.HomeGiftBean;
import com.pribebex.intermodal.bean.UserInfoBean;
import com.pribebex.intermodal.db.SQLiteDbHelper;
import com.pribebex.intermodal.http.HttpCom;
import com.pribebex.intermodal.http.okgo.JsonCallback;
import com.pribebex.intermodal.http.okgo.McResponse;
import com.pribebex.intermodal.http.okgo.OkGo;
import com.pribebex.intermodal.http.okgo.model.Response;
import com.pribebex.intermodal.interfaces.LoginNotice;
import com.pribebex.intermodal.tools.BusManager;
import com.pribebex.intermodal.tools.MCLog;
import com.pribebex.intermodal.tools.MCUtils;

import java.util.ArrayList;

public class GameGiftFragment extends BaseFragment implements LoginNotice{

    /**
     * Set in setContentView, so it points to the most recently created instance until that one is
     * destroyed.
     */
    public static  GameGiftFragment instance;
    @BindView(R.id.sf_layout)
    SmartRefreshLayout sfLayout;
    private HomeGiftAdapter giftAdapter;
    /**
     * The adapter is built around this same list object. The list is therefore changed in place
     * and followed by notifyDataSetChanged, rather than replaced.
     */
    private ArrayList<HomeGiftBean> listData = new ArrayList<>();
    @BindView(R.id.home_gift_list)
    ExpandableListView homeGiftList;
    @BindView(R.id.layout_no_data)
    TextView layoutNoData;

    /**
     * -1 means the VIP level has not been fetched yet. Once fetched it is cached until the next
     * login, and getData calls till then skip the user-info request.
     */
    private int userVip=-1;

    @Override
    protected int setContentView() {
        instance=this;
        return R.layout.fm_home_gift;
    }

    @Override
    protected void initView(View layout) {
        ButterKnife.bind(this, layout);
        BusUtils.register(this);
        // Matches the RemoveBus call in onDestroy.
        BusManager.getInstance().addBus(this);
        giftAdapter = new HomeGiftAdapter(getActivity(), listData);
        homeGiftList.setAdapter(giftAdapter);
        sfLayout.setEnableLoadMore(true);
        sfLayout.setRefreshHeader(new MaterialHeader(getContext()));
        //装载上拉加载控件
        sfLayout.setRefreshFooter(new BallPulseFooter(getContext()));
        sfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        sfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //不接加载更多
                sfLayout.finishLoadMore(100);
            }
        });

        homeGiftList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes group clicks, so tapping a header cannot collapse it.
                // Together with expandGroup in getGiftList, this keeps every group open.
                return true;
            }
        });
    }

    @Override
    protected void lazyLoad() {
        getData();
    }

    public void getData() {
        // Example: a logged-in user's first call finds userVip at -1 and goes through getUserInfo.
        // Later calls reuse the cached level until LoginNotice resets it.
        if(SQLiteDbHelper.getUser()!=null){
            if(userVip==-1){
                getUserInfo(SQLiteDbHelper.getUser().id);
            }else{
                getGiftList(userVip);
            }

        }else{
            getGiftList(0);
        }
    }

    private void getUserInfo(String userId) {
        OkGo.<McResponse<UserInfoBean>>post(HttpCom.GET_USER_INFO)
                .tag(this)
                .params("user_id",userId)
                .execute(new JsonCallback<McResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<UserInfoBean>> response) {
                        UserInfoBean data = response.body().data;
                        // The level is cached only on success, so later getData calls skip the
                        // user-info request.
                        userVip=data.getVip_level();
                        getGiftList(userVip);
                    }

                    @Override
                    public void onError(Response<McResponse<UserInfoBean>> response) {
                        if (response.getException() != null) {
                            MCLog.e("请求用户信息失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));

                        }
                        // On failure the gifts still load with level 0. userVip stays -1, so the
                        // next getData tries the user-info request again.
                        getGiftList(0);
                    }
                });
    }

    private void getGiftList(int userVIP) {
        // The list is emptied before the request, so a refresh shows an empty list until the
        // response arrives.
        listData.clear();
        giftAdapter.notifyDataSetChanged();
        OkGo.<McResponse<ArrayList<HomeGiftBean>>>post(HttpCom.GIFT_LIST)
                .tag(this)
                .execute(new JsonCallback<McResponse<ArrayList<HomeGiftBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<HomeGiftBean>>> response) {
                        ArrayList<HomeGiftBean> data = response.body().data;
                        if (data != null&&data.size()>0) {
                            sfLayout.setVisibility(View.VISIBLE);
                            layoutNoData.setVisibility(View.GONE);
                            // The list is cleared again in case another getGiftList response
                            // filled it after the clear at the top.
                            listData.clear();
                            listData.addAll(data);
                            giftAdapter.setUserVIP(userVIP);
                            giftAdapter.notifyDataSetChanged();
                            // One group per returned item, and each one is expanded as soon as the
                            // data is set.
                            for (int i = 0; i < data.size(); i++) {
                                homeGiftList.expandGroup(i);
                            }
                        } else {
                            // Because the list was cleared when the request started, this check
                            // passes on an empty response, and the no-data view replaces the list.
                            if (listData.size() == 0) {
                                sfLayout.setVisibility(View.GONE);
                                layoutNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<HomeGiftBean>>> response) {
                        // Any error hides the list and shows the no-data view, even if items were
                        // shown before.
                        sfLayout.setVisibility(View.GONE);
                        layoutNoData.setVisibility(View.VISIBLE);
                        if (response.getException() != null) {
                            MCLog.e("获取礼包列表失败", MCUtils.getErrorString(response));
                        }
                    }
                });

        // These stop the refresh and load-more indicators as soon as the request is queued, not
        // when its response arrives.
        sfLayout.finishLoadMore(100);
        sfLayout.finishRefresh();

    }

    public void topSY() {
        getData();
    }

    public void topH5() {
        getData();
    }



    @Override
    public void LoginNotice() {
        // Clearing the cached level makes getData fetch the user info again before loading gifts.
        userVip=-1;
        getData();
    }

    @Override
    public void LogOutNotice() {
        // getData checks the stored user again, and with none stored the gifts load with level 0.
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusManager.getInstance().RemoveBus(this);
        BusUtils.unregister(this);
        // The static field is cleared only if it still points to this instance, so destroying an
        // older fragment does not drop a newer one's reference.
        if (instance == this) {
            instance = null;
        }
    }
}
