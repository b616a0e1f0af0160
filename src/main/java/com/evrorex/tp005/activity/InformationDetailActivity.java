/*
 * Shows the details of one information article. The id and model id come from the CommonListBean
 * passed as the "cb" extra; they drive a "details" request, and onFinish parses a successful reply
 * into a CommonListDetailsBean and fills the title, date, comment count, image and body. The
 * comment count lives in static fields so the static setComment can refresh the label by adding
 * Constant.comment, and onDestroy resets that counter to 0. Sharing and both comment actions do
 * nothing until the details have loaded. Commenting and collecting also need the stored "isLogion"
 * flag; without it a login prompt opens instead.
 */
package com.evrorex.tp005.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.evrorex.tp005.BaseActivity;
import com.evrorex.tp005.Constant;
import com.evrorex.tp005.IApplication;
import com.evrorex.tp005.MCResource;
import com.evrorex.tp005.ShareContentCustomize;
import com.evrorex.tp005.bean.CommonListBean;
import com.evrorex.tp005.bean.CommonListDetailsBean;
import com.evrorex.tp005.network.HttpFactory;
import com.evrorex.tp005.util.AddToCollection;
import com.evrorex.tp005.util.ToolUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/**
 * 信息详情页面
 * 
 * @ClassName: InformationDetailActivity
 */
public class InformationDetailActivity extends BaseActivity {

    private ImageView imgv;
    private TextView title_tv;
    /**
     * Static so the static setComment can reach it, which means it points at the view of whichever
     * instance ran initView last.
     */
    private static TextView comment_tv;
    private TextView description_tv;
    private TextView date_tv;
    // 常用和收藏
    private CommonListBean clb;
    private MCResource res;
    private DisplayImageOptions options;
    // 评论数
    private static String commentCount;
    // 分享
    private CommonListDetailsBean bean;
    private TextView title_name_tv;
    // 模型ID modelid
    private String modelid = "";
    private String id = "";

    @Override
    protected void setContentView() {
        // res is assigned here and used by initView and every later lookup, so this method has to
        // run before them.
        res = MCResource.getInstance(this);
        setContentView(res.getLayoutId("activity_information_detail"));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clb = (CommonListBean) bundle.getSerializable("cb");
            id = clb.getId();
            modelid = clb.getModelid();
        }
        // Uses the "load" drawable while loading, on failure and for an empty URI, caches in
        // memory and on disk, and fades the image in over 300 ms.
        options = new DisplayImageOptions.Builder()
                .showStubImage(res.getDrawableId("load"))
                .showImageOnFail(res.getDrawableId("load"))
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageForEmptyUri(res.getDrawableId("load")).cacheInMemory(true)
                .cacheOnDisc(true).displayer(new FadeInBitmapDisplayer(300))
                .imageScaleType(ImageScaleType.EXACTLY).build();
        // 设置评论来源
        Constant.from = "information";
    }

    @Override
    protected void initView() {
        title_name_tv = findViewById(res.getViewId("title_name_tv"));
        title_name_tv.setText("详情");
        title_tv = findViewById(res.getViewId("title_tv"));
        date_tv = findViewById(res.getViewId("date_tv"));
        comment_tv = findViewById(res.getViewId("comment_tv"));
        imgv = findViewById(res.getViewId("imgv"));
        description_tv = findViewById(res.getViewId("description_tv"));
    }

    @Override
    protected void setOnClickListener() {

    }

    @Override
    protected void processLogic() {
        // The request is tagged "details", but onFinish here does not check the tag.
        request = HttpFactory.getInformationDetails(this, this, "article_show",
                modelid, id, "details");
        request.setDebug(true);
    }

    @Override
    public void onFinish(boolean success, String respond, String threadName) {
        super.onFinish(success, respond, threadName);
        // Replies of six characters or fewer count as empty, so bean stays null and share,
        // goCommentList and goComment stay no-ops.
        if (success && respond.length() > 6) {
            bean = JSON.parseObject(respond, CommonListDetailsBean.class);
            setData(bean);
        }
    }

    /**
     * Stores the comment count for setComment before showing it; the image is only requested when
     * the thumb URL is non-empty.
     */
    private void setData(CommonListDetailsBean bean) {
        // 评论数
        commentCount = bean.getCommentcount();
        title_tv.setText(bean.getTitle());
        date_tv.setText(bean.getInputtime());
        comment_tv.setText(commentCount + "条评论>>");
        String thumb = bean.getThumb();
        if (!TextUtils.isEmpty(thumb)) {
            IApplication.getInstance().imageLoader.displayImage(thumb, imgv, options);
        }
        description_tv.setText(bean.getContent());
    }

    /**
     * Adds the local counter to the server count: a stored "12" with Constant.comment 2 shows
     * "14条评论>>". It needs setData to have run first, because parseInt throws NumberFormatException
     * on a null count.
     */
    public static void setComment() {
        int i = Integer.parseInt(commentCount) + Constant.comment;
        comment_tv.setText(i + "条评论>>");
    }

    //返回键
    public void goBack(View v) {
        finish();
    }

    //分享
    public void share(View v) {
        if (bean != null) {
            // Passes silent as true and no platform, so no target platform is preset.
            share(true, null);
        }
    }

    /** 评论 */
    // 进入评论列表
    public void goCommentList(View v) {
        if (bean != null) {
            Intent intent = new Intent(this, CommentListAcytivity.class);
            // The comment list receives the comment id as "goodsid", whereas goComment sends the
            // article id under that key.
            intent.putExtra("goodsid", bean.getCommentid());
            intent.putExtra("id", bean.getId());
            intent.putExtra("catid", bean.getCatid());
            startActivity(intent);
        }
    }

    // 去评论
    public void goComment(View v) {
        if (bean != null) {
            boolean isLogion = IApplication.getInstance().getBooleanValue("isLogion");
            if (isLogion) {
                Intent intent = new Intent(this, CommentAcytivity.class);
                intent.putExtra("goodsid", bean.getId());
                intent.putExtra("catid", bean.getCatid());
                startActivity(intent);
            } else {
                showDialog("登录之后才能评论哦!");
            }
        }
    }

    /** 常用的收藏 */
    public void collect(View v) {
        if (clb != null) {
            boolean isLogion = IApplication.getInstance().getBooleanValue("isLogion");
            if (isLogion) {
                // Only these seven fields are copied into a new bean before it is handed to
                // AddToCollection.
                CommonListBean cb = new CommonListBean();
                cb.setDescription(clb.getDescription());
                cb.setId(clb.getId());
                cb.setModelid(clb.getModelid());
                cb.setThumb(clb.getThumb());
                cb.setTitle(clb.getTitle());
                cb.setJg(clb.getJg());
                cb.setDanwei(clb.getDanwei());
                AddToCollection.getInstance().add(this, cb);
                alertToast("收藏成功");
            } else {
                String msg = "尚未登录,请先登录";
                DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // 去登录
                        startActivity(new Intent(InformationDetailActivity.this,
                                LoginActivity.class));
                    }
                };
                DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                };
                // "是" opens LoginActivity; "否" just dismisses the dialog.
                ToolUtils.showInfoDialog(this, msg, "提示", "是", okListener, "否",
                        cancelListener);
            }
        }
    }

    /** 分享 */
    // 分享到各个平台
    private void share(boolean silent, String platform) {
        OnekeyShare oks = new OnekeyShare();
        // With no bean, the share panel still opens but has no text or image.
        if (bean != null) {
            // 分享时Notification的图标和文字
            oks.setNotification(res.getDrawableId("ic_launcher"), Constant.appName);
            // text是分享文本，所有平台都需要这个字段
            oks.setText(bean.getTitle() + ": " + bean.getDescription()
                    + bean.getUrls() + " -- 来自: " + Constant.appName);
            oks.setImageUrl(bean.getThumb());

        }
        oks.setSilent(true);
        oks.setShareContentCustomizeCallback(new ShareContentCustomize());
        // This call comes after setSilent(true), so the silent argument decides the final mode.
        oks.setSilent(silent);
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.show(this);
    }

    /**
     * Builds a login prompt with the "dialog_main_exit" layout. The layout is set after show()
     * because the dialog installs its own content when first shown and would replace a layout set
     * earlier.
     */
    private void showDialog(String str) {
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.show();
        Window window = dlg.getWindow();
        // 设置窗口的内容页面
        window.setContentView(res.getLayoutId("dialog_main_exit"));
        TextView content = window.findViewById(res.getViewId("dialog_txt"));
        content.setText(str);
        TextView ok = window.findViewById(res.getViewId("dialog_btn"));
        ok.setText("去登录");
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //去登录
                startActivity(new Intent(InformationDetailActivity.this,
                        LoginActivity.class));
                dlg.cancel();
            }
        });
        LinearLayout cancel = window.findViewById(res.getViewId("cancel_lin"));
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dlg.cancel();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the shared comment counter so the next detail screen starts counting from 0.
        Constant.comment = 0;
        super.onDestroy();
    }

}
