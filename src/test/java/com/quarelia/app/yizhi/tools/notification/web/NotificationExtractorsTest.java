package com.quarelia.app.yizhi.tools.notification.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.notification.IntentUtils;
import com.quarelia.app.yizhi.notification.entity.InnerIntent;
import com.quarelia.app.yizhi.tools.notification.web.entity.BeanPush;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The link extraction rules: NotificationParserRouter picks the extractor by package and
 * it reads the notification's content intent, stored the way CoreLogic stores it (the intent as
 * InnerIntent JSON in iconPath and parcelled in content). One test per family of extractor.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationExtractorsTest {

    private final NotificationParserRouter router = new NotificationParserRouter();

    /** Extractors that build the URL from an id or link in one extra. */
    @Test
    public void idOrLinkInAnExtra() {
        assertEquals("http://daily.zhihu.com/story/9651234",
                parse("com.zhihu.daily.android", extra("newsId", "9651234")));
        assertEquals("http://view.inews.qq.com/a/NEW2017080601234500",
                parse("com.tencent.news", extra("pushserviceid", "NEW2017080601234500")));
        assertEquals("http://www.yidianzixun.com/n/0GjWc9Xa",
                parse("com.hipu.yidian", extra("docid", "0GjWc9Xa")));
        assertEquals("http://www.yidianzixun.com/n/0GjWc9Xa",
                parse("com.yidian.xiaomi", extra("docid", "0GjWc9Xa")));
        assertEquals("http://share.jike.ruguoapp.com/messages/5986f1c2a2f4c60017c3e0a1",
                parse("com.ruguoapp.jike", extra("id", "5986f1c2a2f4c60017c3e0a1")));
        assertEquals("https://news.baidu.com/news?id=4410275",
                parse("com.baidu.news", extra("link", "https://news.baidu.com/news?id=4410275")));
        assertEquals("http://3g.k.sohu.com/t/n208801234",
                parse("com.sohu.newsclient", extra("urlLink", "news://newsId=208801234&from=push")));
        // No id in the notification: the parser matched, but gives no URL.
        NotificationParserRouter.ParseResult none = router.parse(info("com.tencent.news", extra("title", "Morning brief")));
        assertTrue(none.isMatched());
        assertNull(none.getText());
        // A package without an extractor is not matched.
        assertFalse(router.parse(info("com.example.chat", extra("newsId", "1"))).isMatched());
    }

    /** Extractors that read the intent's data URI. */
    @Test
    public void idInTheDataUri() {
        assertEquals("http://toutiao.com/a6451234567890123456",
                parse("com.ss.android.article.news", data("snssdk143://detail?groupid=6451234567890123456", "x", "1")));
        assertEquals("http://m.weibo.cn/pages/100808abc",
                parse("com.sina.weibo", data("sinaweibo://pageinfo?containerid=100808abc&luicode=10000011", "x", "1")));
        assertEquals("https://zhuanlan.zhihu.com/p/28213497",
                parse("com.zhihu.android", data("zhihu://articles/28213497", "x", "1")));
        assertEquals("https://www.zhihu.com/question/61234567",
                parse("com.zhihu.android", data("zhihu://questions/61234567", "x", "1")));
        assertEquals("http://m.amap.com/news/1",
                parse("com.autonavi.minimap", data("amapuri://webview?url=http%3A%2F%2Fm.amap.com%2Fnews%2F1&src=push", null, null)));
        // containerid at the very end has no closing "&": no URL.
        assertNull(parse("com.sina.weibo", data("sinaweibo://pageinfo?containerid=100808abc", "x", "1")));
    }

    /** Extractors that read a JSON payload carried in an extra. */
    @Test
    public void jsonPayloadInAnExtra() {
        assertEquals("http://m.thepaper.cn/newsDetail_forward_1756012",
                parse("com.wondertek.paper", extra("MSG", "{\"body\":{\"title\":\"t\",\"custom\":\"1|1756012\"}}")));
        assertEquals("http://mini.eastday.com/a/170806123456789.html",
                parse("com.songheng.eastnews", extra("cn.jpush.android.EXTRA", "{\"a\":\"http://mini.eastday.com/a/170806123456789.html\",\"t\":1}")));
        // A custom field without "|" gives no URL.
        assertNull(parse("com.wondertek.paper", extra("MSG", "{\"body\":{\"custom\":\"1756012\"}}")));
    }

    /** The extractor that unparcels a push bean from the stored intent and builds the link by type. */
    @Test
    public void parcelledPushBean() {
        assertEquals("http://3g.163.com/ntes/special/0034073A/article_share.html?docid=CR8K1A2B0001875P",
                parse("com.netease.newsreader.activity", bean("CR8K1A2B0001875P", "doc")));
        assertEquals("http://3g.163.com/ntes/special/00340EPA/wapSpecialModule.html?sid=S1501234",
                parse("com.netease.newsreader.activity", bean("S1501234", "spc")));
        assertEquals("http://3g.163.com/ntes/special/00340BF8/seventlive.html?roomid=123456",
                parse("com.netease.newsreader.activity", bean("123456", "live")));
    }

    /**
     * Input cut off right after the id marker, an extra that isn't JSON, an intent with no component
     * or an unknown push type gives no link; further query parameters after an id are not part of it.
     */
    @Test
    public void incompleteInputGivesNoLink() {
        assertEquals("http://toutiao.com/a6451234567890123456", parse("com.ss.android.article.news",
                data("snssdk143://detail?groupid=6451234567890123456&gd_label=click", "x", "1")));
        assertNull(parse("com.ss.android.article.news", data("snssdk143://detail?groupid=", "x", "1")));
        assertNull(parse("com.netease.cloudmusic", data("orpheus://topic/", "x", "1")));
        assertNull(parse("com.zhihu.android", data("zhihu://articles/", "x", "1")));
        assertNull(parse("com.wondertek.paper", extra("MSG", "{\"body\":{\"custom\":\"1|\"}}")));
        assertNull(parse("com.dongqiudi.news", extra("MSG", "{\"extra\":{\"url\":\"https://dqd.com/news/\"}}")));
        assertNull(parse("com.peopledailychina.activity", extra("articleid", "cms_7")));
        assertNull(parse("com.ifeng.news2", extra("extra.com.ifeng.news2.id", "99")));
        assertNull(parse("com.songheng.eastnews", extra("cn.jpush.android.EXTRA", "breaking news")));
        assertNull(parse("com.netease.newsreader.activity", bean("123456", "video")));
    }

    /** A record opens its stored intent again with the extras saved for it, also when all are Bundles. */
    @Test
    public void storedIntentComesBackWithItsBundleExtras() {
        Bundle args = new Bundle();
        args.putString("articleId", "7");
        Intent opened = IntentUtils.buildIntent(info("com.example.news", new Intent("push.action.OPEN").putExtra("args", args)));
        assertEquals("7", opened.getBundleExtra("args").getString("articleId"));
    }

    private String parse(String pkg, Intent intent) {
        return router.parse(info(pkg, intent)).getText();
    }

    private static AppInfo info(String pkg, Intent intent) {
        AppInfo info = new AppInfo();
        info.setPackageName(pkg);
        info.setIconPath(InnerIntent.buildFromIntent(intent).toJsonString());
        info.setContent(IntentUtils.parcelToBytes(intent));
        return info;
    }

    private static Intent extra(String key, String value) {
        return new Intent("push.action.OPEN").putExtra(key, value);
    }

    private static Intent data(String uri, String key, String value) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        return key == null ? intent : intent.putExtra(key, value);
    }

    private static Intent bean(String id, String type) {
        Parcel p = Parcel.obtain();
        String[] fields = {id, "news", "Headline", "Body", "", "", "", "", type, "", "", "", ""};
        for (String f : fields) {
            p.writeString(f);
        }
        p.writeInt(1);
        p.setDataPosition(0);
        BeanPush push = BeanPush.CREATOR.createFromParcel(p);
        p.recycle();
        return new Intent("com.netease.newsreader.PUSH").putExtra("bean_push", push);
    }
}
