/*
 * Runs the nearby screen. processLogic fetches the nearby category list for the list view, and the
 * screen keeps a three-entry search history stored as "history1" to "history3" through
 * IApplication. Every search passes through setHistory: typed text, a history entry or one of the
 * fixed category buttons. setHistory updates the history when the term is new, then opens
 * NearbyDetailActivity with the term as the "name" extra.
 */
package com.evrorex.tp005.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrorex.tp005.BaseActivity;
import com.evrorex.tp005.IApplication;
import com.evrorex.tp005.MCResource;
import com.evrorex.tp005.adapter.NearyAdapter;
import com.evrorex.tp005.bean.NearyBean;
import com.evrorex.tp005.network.HttpFactory;
import com.evrorex.tp005.view.MyListView;

import java.util.List;

/**
 * 附近Activity
 * 
 * @ClassName: NearbyActivity
 */
public class NearbyActivity extends BaseActivity {
    private EditText editText;
    private NearyAdapter nadapter;
    private MyListView lv;
    private List<NearyBean> nearylt;
    private MCResource res;

    // 搜索历史
    private String history1;
    private String history2;
    private String history3;
    private TextView history1_tv;
    private TextView history2_tv;
    private TextView history3_tv;
    private TextView title_name_tv;

    @Override
    protected void setContentView() {
        res = MCResource.getInstance(this);
        setContentView(res.getLayoutId("activity_nearyby"));
    }

    @Override
    protected void initView() {
        // Hides the left part of the title bar.
        findViewById(res.getViewId("title_lef_lin")).setVisibility(View.GONE);
        editText = findViewById(res.getViewId("nearedittext"));
        title_name_tv = findViewById(res.getViewId("title_name_tv"));
        title_name_tv.setText("附近");
        history1_tv = findViewById(res.getViewId("history1"));
        history2_tv = findViewById(res.getViewId("history2"));
        history3_tv = findViewById(res.getViewId("history3"));
        lv = findViewById(res.getViewId("neary_lv"));
        // 获取搜索历史
        getHistory();
        setHistoryTV();
    }

    /**
     * Re-reads the stored values first, so the comparison uses what is saved rather than the
     * fields. A new term goes to the front and the oldest drops out: with A, B, C, searching D
     * gives D, A, B. A term that is already stored leaves the order unchanged.
     */
    public void setHistory(String history) {
        // 如果new的history不等于3个中任意一个,更新
        getHistory();
        // The non-short-circuit & means the term is compared with all three entries.
        boolean isNot = (!history.equals(history1)) & (!history.equals(history2))
                & (!history.equals(history3));
        if (isNot) {
            history3 = history2;
            history2 = history1;
            history1 = history;
            setHistoryTV();
            IApplication.getInstance().saveValue("history1", history1);
            IApplication.getInstance().saveValue("history2", history2);
            IApplication.getInstance().saveValue("history3", history3);
        }
        // The detail screen opens whether or not the history changed.
        Intent intent = new Intent(this, NearbyDetailActivity.class);
        intent.putExtra("name", history);
        startActivity(intent);
    }

    private void setHistoryTV() {
        history1_tv.setText(history1);
        history2_tv.setText(history2);
        history3_tv.setText(history3);
    }

    private void getHistory() {
        history1 = IApplication.getInstance().getStrValue("history1");
        history2 = IApplication.getInstance().getStrValue("history2");
        history3 = IApplication.getInstance().getStrValue("history3");
    }

    @Override
    protected void setOnClickListener() {
        // Only the first history view gets a listener in code, and it does the same as
        // displayHistory1.
        history1_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setHistory(history1);
            }
        });
    }

    @Override
    protected void processLogic() {
        request = HttpFactory.getNeary(this, this, "nearby_class", "neary");
        request.setDebug(true);
    }

    @Override
    public void onFinish(boolean success, String respond, String threadName) {
        super.onFinish(success, respond, threadName);
        // Accepts only the reply tagged "neary", the tag given in processLogic.
        if (success && "neary".equals(threadName)) {
            // Replies of six characters or fewer are ignored and the list keeps its current
            // adapter.
            if (respond.length() > 6) {
                nearylt = JSON.parseArray(respond, NearyBean.class);
                nadapter = new NearyAdapter(nearylt, this);
                lv.setAdapter(nadapter);
            }
        }
    }

    // 点击EditText的搜索按钮, 去搜索
    public void displayNearEditText(View v) {
        String editStr = editText.getText().toString().trim();
        // Input that is empty after trimming only shows a toast and leaves the history untouched.
        if (editStr.equals("")) {
            alertToast("请输入搜索内容");
        } else {
            setHistory(editStr);
        }
    }

    public void goBack(View v) {
        finish();
    }

    public void displayHistory1(View v) {
        setHistory(history1);
    }

    public void displayHistory2(View v) {
        setHistory(history2);
    }

    public void displayHistory3(View v) {
        setHistory(history3);
    }

    /**
     * The fixed category terms go through setHistory too, so they also enter the search history.
     */
    public void displayNicefood(View v) {
        setHistory("餐饮");
    }

    public void displayEntertainment(View v) {
        setHistory("娱乐");
    }

    public void displayHotel(View v) {
        setHistory("酒店");
    }

    public void displayHousekeeping(View v) {
        setHistory("家政");
    }

    public void displayHomeDecoration(View v) {
        setHistory("家装");
    }

    public void displayLoveCar(View v) {
        setHistory("爱车");
    }

    public void displayTakeOut(View v) {
        setHistory("外卖");
    }

    public void displayGroup(View v) {
        setHistory("团购");
    }
}
