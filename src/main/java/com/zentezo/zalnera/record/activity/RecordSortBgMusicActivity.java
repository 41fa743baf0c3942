package com.zentezo.zalnera.record.activity;

import com.luojilab.router.facade.annotation.RouteNode;
import com.zentezo.hy.basic.ui.activity.BaseActivity;

/**
 * The record module's background-music sort page, opened by the host route table under its path.
 */
@RouteNode(path = "/RecordSortBgMusicActivity")
public class RecordSortBgMusicActivity extends BaseActivity {
}
