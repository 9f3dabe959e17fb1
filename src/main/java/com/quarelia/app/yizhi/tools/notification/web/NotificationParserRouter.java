package com.quarelia.app.yizhi.tools.notification.web;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.evrivik.tools.common.log.core.Logger;
import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.tools.notification.web.extractor.SohuNewsExtractor;
import com.quarelia.app.yizhi.tools.notification.web.extractor.ContentUrlExtractor;
import com.quarelia.app.yizhi.tools.notification.web.extractor.QqNewsExtractor;
import com.quarelia.app.yizhi.tools.notification.web.extractor.KuaibaoExtractor;
import com.quarelia.app.yizhi.tools.notification.web.extractor.SportsPageExtractor;
import com.quarelia.app.yizhi.tools.notification.web.extractor.TianyaExtractor;
import com.quarelia.app.yizhi.tools.notification.web.extractor.ToutiaoShareExtractor;
import com.quarelia.app.yizhi.tools.notification.web.extractor.ToutiaoGroupExtractor;
import com.quarelia.app.yizhi.tools.notification.web.extractor.OpenUrlExtractor;
import com.quarelia.app.yizhi.tools.notification.web.extractor.ContxFeedExtractor;
import com.quarelia.app.yizhi.tools.notification.web.extractor.ThePaperExtractor;
import com.quarelia.app.yizhi.tools.notification.web.extractor.ZhongguoWangshiExtractor;
import com.quarelia.app.yizhi.tools.notification.web.extractor.YicaiExtractor;
import com.quarelia.app.yizhi.tools.notification.web.extractor.YidianExtractor;
import com.quarelia.app.yizhi.tools.notification.web.extractor.Zhibo8Extractor;
import com.quarelia.app.yizhi.tools.notification.web.extractor.ZhihuDailyExtractor;
import com.quarelia.app.yizhi.tools.notification.web.extractor.ZhihuDuduExtractor;
import com.quarelia.app.yizhi.tools.notification.web.extractor.ZhihuArticleExtractor;
import com.quarelia.app.yizhi.tools.notification.web.extractor.UrlQueryExtractor;
import com.quarelia.app.yizhi.tools.notification.web.extractor.NormalUrlExtractor;
import com.quarelia.app.yizhi.tools.notification.web.extractor.BaiduDailyExtractor;
import com.quarelia.app.yizhi.tools.notification.web.extractor.LinkExtractor;
import com.quarelia.app.yizhi.tools.notification.web.extractor.UrlExtractor;
import com.quarelia.app.yizhi.tools.notification.web.extractor.LiebaoNewsExtractor;
import com.quarelia.app.yizhi.tools.notification.web.extractor.CuttUrlLinkResolver;
import com.quarelia.app.yizhi.tools.notification.web.extractor.AutohomeLinkResolver;
import com.quarelia.app.yizhi.tools.notification.web.extractor.DongqiudiLinkResolver;
import com.quarelia.app.yizhi.tools.notification.web.extractor.GsonArticleLinkResolver;
import com.quarelia.app.yizhi.tools.notification.web.extractor.GuokrLinkResolver;
import com.quarelia.app.yizhi.tools.notification.web.extractor.GovLinkResolver;
import com.quarelia.app.yizhi.tools.notification.web.extractor.HexunLinkResolver;
import com.quarelia.app.yizhi.tools.notification.web.extractor.IfengLinkResolver;
import com.quarelia.app.yizhi.tools.notification.web.extractor.QktoutiaoLinkResolver;
import com.quarelia.app.yizhi.tools.notification.web.extractor.MiercnLinkResolver;
import com.quarelia.app.yizhi.tools.notification.web.extractor.NeteaseMusicLinkResolver;
import com.quarelia.app.yizhi.tools.notification.web.extractor.PushBeanLinkResolver;
import com.quarelia.app.yizhi.tools.notification.web.extractor.UrlParamLinkResolver;
import com.quarelia.app.yizhi.tools.notification.web.extractor.PeopleLinkResolver;
import com.quarelia.app.yizhi.tools.notification.web.extractor.UrlExtraLinkResolver;
import com.quarelia.app.yizhi.tools.notification.web.extractor.JikeLinkResolver;
import com.quarelia.app.yizhi.tools.notification.web.extractor.UrlUpperLinkResolver;
import com.quarelia.app.yizhi.tools.notification.web.extractor.LinkExtraLinkResolver;
import com.quarelia.app.yizhi.tools.notification.web.extractor.WeiboLinkResolver;
import com.quarelia.app.yizhi.tools.notification.web.extractor.PushUrlLinkResolver;

import java.util.Map;

/**
 * The router
 */

public class NotificationParserRouter {
    /**
     * Sentinel cached for packages that have no parser or whose parser could not be built. A later
     * lookup then hits the map and does not consult the registry again.
     */
    private UrlExtractor nullParser = new UrlExtractor() {
        @Override
        public String extract(AppInfo info) {
            return null;
        }
    };

    /**
     * Shared result for "no parser matched", with matched false and text null. It is returned for
     * a null notification, an empty package name, or a package with no parser.
     */
    private ParseResult emptyResult = new ParseResult(false, null);
    private Map<String, UrlExtractor> parsersByPackage;

    NotificationParserRouter() {
        // Sized to the registry count, because at most one entry is cached per registered package
        // plus the sentinel entries for unknown packages.
        this.parsersByPackage = new ArrayMap<>(ParserRegistry.count());
    }

    public ParseResult parse(AppInfo notification) {
        if (notification == null) {
            return emptyResult;
        }

        UrlExtractor extractor = findParser(notification.getPackageName());
        if (extractor == null || extractor == nullParser) {
            return emptyResult;
        }

        // matched is true whenever a real parser exists, even if extract() returns null. Callers
        // must check getText() separately.
        return new ParseResult(true, extractor.extract(notification));
    }

    private UrlExtractor findParser(String packageName) {
        // Empty or null package names are rejected before the cache, so they are never stored in
        // the map.
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }

        // The read happens outside the lock. Two threads may both miss and each build a parser,
        // and the later put wins.
        UrlExtractor parser = parsersByPackage.get(packageName);
        if (parser == null) {
            synchronized (this) {
                // The parser is created and stored under the lock. The cached value is either a
                // new extractor or nullParser, never null.
                parser = ParserRegistry.createParser(packageName);
                if (parser == null) {
                    parser = nullParser;
                }
                parsersByPackage.put(packageName, parser);
            }
        }

        return parser;
    }



    /**
     * Parse result: whether a parser matched, and the extracted text.
     *
     */
    public static class ParseResult {
        private boolean matched;
        private String text;

        ParseResult(boolean matched, String text) {
            this.matched = matched;
            this.text = text;
        }

        public boolean isMatched() {
            return matched;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * The parser registry.
     *
     */
    private static class ParserRegistry {
        /**
         * Maps a package name to its extractor class. Several packages may share one class, as
         * both Yidian packages do. Instances are built lazily per package by createParser.
         */
        private static final Map<String, Class> parserClasses;
        static {
            parserClasses = new ArrayMap<>();
            parserClasses.put("android.zhibo8", Zhibo8Extractor.class);
            parserClasses.put("com.autonavi.minimap", UrlQueryExtractor.class);
            parserClasses.put("com.baidu.news", LinkExtractor.class);
            parserClasses.put("com.baidu.iknow", BaiduDailyExtractor.class);
            parserClasses.put("com.dongqiudi.news", DongqiudiLinkResolver.class);
            parserClasses.put("com.hipu.yidian", YidianExtractor.class);
            parserClasses.put("com.yidian.xiaomi", YidianExtractor.class);
            parserClasses.put("com.ijinshan.browser_fast", LiebaoNewsExtractor.class);
            parserClasses.put("com.netease.cloudmusic", NeteaseMusicLinkResolver.class);
            parserClasses.put("com.qihoo.browser", UrlExtraLinkResolver.class);
            parserClasses.put("com.ruguoapp.jike", JikeLinkResolver.class);
            parserClasses.put("com.sina.news", LinkExtraLinkResolver.class);
            parserClasses.put("com.jifen.qukan", QktoutiaoLinkResolver.class);
            parserClasses.put("com.sina.weibo", WeiboLinkResolver.class);
            parserClasses.put("cn.com.sina.finance", UrlUpperLinkResolver.class);
            parserClasses.put("com.sohu.newsclient", SohuNewsExtractor.class);
            parserClasses.put("com.ss.android.article.news", ToutiaoGroupExtractor.class);
            parserClasses.put("com.tencent.mtt", ContentUrlExtractor.class);
            parserClasses.put("com.tencent.news", QqNewsExtractor.class);
            parserClasses.put("com.tencent.reading", KuaibaoExtractor.class);
            parserClasses.put("com.UCMobile", OpenUrlExtractor.class);
            parserClasses.put("com.wondertek.paper", ThePaperExtractor.class);
            parserClasses.put("com.zhihu.android", ZhihuArticleExtractor.class);

            parserClasses.put("com.zhihu.circlely.android", ZhihuDuduExtractor.class);
            parserClasses.put("com.zhihu.daily.android", ZhihuDailyExtractor.class);
            parserClasses.put("com.ifeng.news2", IfengLinkResolver.class);

            parserClasses.put("com.peopledailychina.activity", PeopleLinkResolver.class);
            parserClasses.put("com.netease.newsreader.activity", PushBeanLinkResolver.class);
            parserClasses.put("com.cubic.autohome", AutohomeLinkResolver.class);
            parserClasses.put("com.miercnnew.app", MiercnLinkResolver.class);
            parserClasses.put("com.tiexue.mobile.topnews", ToutiaoShareExtractor.class);
            parserClasses.put("com.songheng.eastnews", GsonArticleLinkResolver.class);
            parserClasses.put("com.yicai.news", YicaiExtractor.class);

            parserClasses.put("com.guokr.android", GuokrLinkResolver.class);
            parserClasses.put("com.tencent.qqsports", SportsPageExtractor.class);
            parserClasses.put("com.cutt.zhiyue.android.app236492", CuttUrlLinkResolver.class);

            parserClasses.put("com.hexun.news", HexunLinkResolver.class);
            parserClasses.put("sogou.mobile.explorer", PushUrlLinkResolver.class);
            parserClasses.put("viva.reader", ContxFeedExtractor.class);
            parserClasses.put("com.baidu.browser.apps", NormalUrlExtractor.class);
            parserClasses.put("com.so.news.activity", UrlParamLinkResolver.class);
            parserClasses.put("com.gov.cn", GovLinkResolver.class);
            parserClasses.put("cn.tianya.light", TianyaExtractor.class);

            parserClasses.put("net.xinhuamm.mainclient", ZhongguoWangshiExtractor.class);
        }

        /**
         * Used only to size the router's per-package cache.
         */
        private static int count() {
            return parserClasses.size();
        }

        /**
         * Builds the parser by reflection, which needs an accessible no-argument constructor. Any
         * failure is logged and yields null. The router then caches nullParser, so that package is
         * not retried.
         */
        private static UrlExtractor createParser(String packageName) {
            UrlExtractor parser = null;
            Class parserClass = parserClasses.get(packageName);
            if (parserClass != null) {
                try {
                    parser = (UrlExtractor) parserClass.newInstance();
                } catch (Exception e) {
                    Logger.warn(e);
                }
            }

            return parser;
        }
    }
}
