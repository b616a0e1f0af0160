/*
 * Drives the article detail page against the stub server. Each test opens the page with a list
 * item and waits for the article to arrive. It then checks the text shown, sharing, the link to
 * the comment list, the login gates on commenting and collecting, and how locally added comments
 * change the count.
 */
package com.evrorex.tp005.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrorex.tp005.AppTest;
import com.evrorex.tp005.Constant;
import com.evrorex.tp005.IApplication;
import com.evrorex.tp005.MCResource;
import com.evrorex.tp005.bean.CommonListBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class InformationDetailActivityTest extends AppTest {
    private ActivityController<InformationDetailActivity> controller;
    private InformationDetailActivity activity;

    private void open(String id) throws Exception {
        // Only id, modelid and danwei are set; the page receives the bean under the extra cb, and
        // the stub looks up the request as modelid/id, for example 2/1.
        CommonListBean cb = new CommonListBean();
        cb.setId(id);
        cb.setModelid("2");
        cb.setDanwei("元");
        controller = Robolectric.buildActivity(InformationDetailActivity.class,
                new Intent().putExtra("cb", cb)).setup();
        activity = controller.get();
        // setup has already run create through resume, so the request is out; answer waits for it
        // and delivers the reply.
        answer(activity);
    }

    private void tap(String label) {
        withText(activity, label).performClick();
    }

    private static void logIn() {
        // Sets isLogion to true in the same config preferences that IApplication reads.
        IApplication.getInstance().getSharedPreferences("config", IApplication.MODE_PRIVATE).edit()
                .putBoolean("isLogion", true).commit();
    }

    @Test
    public void opensTheArticle() throws Exception {
        open("1");
        assertEquals("详情|面馆开业|2026-12-01|12条评论>>|在东门。",
                text(activity, "title_name_tv") + "|" + text(activity, "title_tv") + "|"
                        + text(activity, "date_tv") + "|" + text(activity, "comment_tv") + "|"
                        + text(activity, "description_tv"));
        assertEquals(MCResource.getInstance(activity).getDrawableId("load"),
                shadowOf(((ImageView) view(activity, "imgv")).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void sharesTheArticleOnceItHasCome() throws Exception {
        // Id 9 has no entry, so the stub answers with an empty body; with no article, share,
        // comment and the count are expected to do nothing.
        open("9");
        assertEquals("", text(activity, "title_tv"));
        tap("分享");
        tap("评论");
        view(activity, "comment_tv").performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        open("1");
        tap("分享");
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The subject tp005 is set by ShareContentCustomize just before the chooser opens.
        assertEquals("面馆开业: 八折/show-1.html -- 来自: tp005|tp005",
                send.getStringExtra(Intent.EXTRA_TEXT) + "|" + send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void commentCountOpensTheCommentList() throws Exception {
        open("1");
        view(activity, "comment_tv").performClick();
        Intent intent = started(activity, CommentListAcytivity.class);
        // Here goodsid is content_7-1-1, while the comment page below gets goodsid 1, so the two
        // pages receive different keys for the same article.
        assertEquals("content_7-1-1|1|7", intent.getStringExtra("goodsid") + "|"
                + intent.getStringExtra("id") + "|" + intent.getStringExtra("catid"));
    }

    @Test
    public void commentNeedsLogin() throws Exception {
        open("1");
        tap("评论");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("登录之后才能评论哦!",
                ((TextView) dialog.findViewById(id(activity, "dialog_txt"))).getText().toString());
        // This login prompt uses a custom layout, so its own views are clicked rather than
        // AlertDialog buttons.
        dialog.findViewById(id(activity, "cancel_lin")).performClick();
        assertFalse(dialog.isShowing());
        tap("评论");
        ShadowAlertDialog.getLatestAlertDialog().findViewById(id(activity, "dialog_btn")).performClick();
        started(activity, LoginActivity.class);
        logIn();
        tap("评论");
        Intent intent = started(activity, CommentAcytivity.class);
        assertEquals("1|7", intent.getStringExtra("goodsid") + "|" + intent.getStringExtra("catid"));
    }

    @Test
    public void collectNeedsLogin() throws Exception {
        open("1");
        tap("收藏");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("尚未登录,请先登录", shadowOf(dialog).getMessage().toString());
        // AlertDialog handles button clicks through a posted message, so idle must run before the
        // dismissal and the listener take effect.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        tap("收藏");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        started(activity, LoginActivity.class);
        logIn();
        tap("收藏");
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // fastjson leaves out null fields and orders keys by name, which gives this exact string.
        assertEquals("[{\"danwei\":\"元\",\"id\":\"1\",\"modelid\":\"2\"}]",
                IApplication.getInstance().getStrValue("collection"));
    }

    @Test
    public void localCommentsAddToTheCountUntilThePageCloses() throws Exception {
        open("1");
        Constant.comment = 1;
        // One local comment plus the article's 12 shows 13; destroying the page sets the shared
        // count back to 0, so it does not carry over to later pages.
        InformationDetailActivity.setComment();
        assertEquals("13条评论>>", text(activity, "comment_tv"));
        controller.pause().stop().destroy();
        assertEquals(0, Constant.comment);
    }
}
