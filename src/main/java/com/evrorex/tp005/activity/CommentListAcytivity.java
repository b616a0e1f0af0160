package com.evrorex.tp005.activity;

import android.app.Activity;

/** A page of the rest of the program: here it only opens. */
public class CommentListAcytivity extends Activity {
}
