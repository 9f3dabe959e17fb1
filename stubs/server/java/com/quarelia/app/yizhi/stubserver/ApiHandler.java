package com.quarelia.app.yizhi.stubserver;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.quarelia.app.yizhi.proto.AccountProtos;
import com.quarelia.app.yizhi.proto.AppNoticeProtos;
import com.quarelia.app.yizhi.proto.BIProtos;
import com.quarelia.app.yizhi.proto.ClipboardProtos;
import com.quarelia.app.yizhi.proto.CollectProtos;
import com.quarelia.app.yizhi.proto.FAQProtos;
import com.quarelia.app.yizhi.proto.FeedbackProtos;
import com.quarelia.app.yizhi.proto.FeedsCommentProtos;
import com.quarelia.app.yizhi.proto.FeedsProtos;
import com.quarelia.app.yizhi.proto.LabelProtos;
import com.quarelia.app.yizhi.proto.NotificationProtos;
import com.quarelia.app.yizhi.proto.PackageProtos;
import com.quarelia.app.yizhi.proto.SplashImageProtos;
import com.quarelia.app.yizhi.proto.UserProtos;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Logger;

/**
 * Stands in for the app server's API (POST &lt;base&gt;/&lt;path&gt;, a Protos.Request envelope
 * whose code is the method's @RequestType): every path and request type of ApiClient.ApiService
 * and UserApi. Each request is parsed with the app's own proto class; the reply is computed from
 * the accounts, favourites, likes, comments and uploads kept here in memory and from the Catalog.
 * A refused request throws ApiError, which goes out as a non-zero Response code with a
 * Protos.Item{count, name}.
 */
final class ApiHandler {

    private static final Logger LOG = Logger.getLogger("stubserver");
    private static final long CODE_LIFETIME_MS = 10 * 60 * 1000L;
    private static final long CODE_INTERVAL_MS = 60 * 1000L;
    private static final int OK = 200;
    private static final int PAGE_SIZE = 4;

    /** A refusal; code and message reach the app as ApiException(code, message). */
    static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class Account {
        final long yzid;
        final String phone;
        String passwordMd5;
        String nickname = "";
        String personalSign = "";
        int personalIcon;
        final Set<Integer> labels = new LinkedHashSet<>();
        /** Favourite article id → its labels. */
        final Map<Long, List<String>> favourites = new LinkedHashMap<>();
        /** Favourite labels the user made, in order. */
        final Set<String> favouriteLabels = new LinkedHashSet<>();
        /** Favourite label → its id (the id the app gave it, else one made here). */
        final Map<String, Long> labelIds = new HashMap<>();

        long labelId(String label) {
            Long id = labelIds.get(label);
            if (id == null) {
                id = (long) (labelIds.size() + 1);
                labelIds.put(label, id);
            }
            return id;
        }

        Account(long yzid, String phone) {
            this.yzid = yzid;
            this.phone = phone;
        }
    }

    static final class Comment {
        final long id;
        final long feedId;
        final String content;
        final String nickname;
        final String avatarUrl;
        /** The poster's personal icon. */
        final int icon;
        final long createTime;
        final Set<String> likedBy = new LinkedHashSet<>();

        Comment(long id, long feedId, String content, String nickname, String avatarUrl, int icon, long createTime) {
            this.id = id;
            this.feedId = feedId;
            this.content = content;
            this.nickname = nickname;
            this.avatarUrl = avatarUrl;
            this.icon = icon;
            this.createTime = createTime;
        }
    }

    private final Catalog catalog;
    private final BiDecoder biDecoder;
    private final String baseUrl;
    private final SecureRandom random = new SecureRandom();

    private final Map<String, Account> accountsByPhone = new HashMap<>();
    private final Map<String, Account> accountsByToken = new LinkedHashMap<>();
    private final Map<String, String> issuedCodes = new HashMap<>();
    private final Map<String, Long> codeTimes = new HashMap<>();
    private long nextYzid = 100001L;
    private long nextCommentId = 1L;

    /** Per article: who liked it, who collected it (device ids, user ids or titles as sent). */
    final Map<String, Set<String>> likes = new HashMap<>();
    final Map<String, Set<String>> collects = new HashMap<>();
    final Map<String, Integer> shares = new HashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final List<String> feedback = new ArrayList<>();
    final List<String> biRecords = new ArrayList<>();
    final Map<String, NotificationProtos.NotificationItem> notifications = new LinkedHashMap<>();
    final Map<String, Set<String>> clipboardUrls = new HashMap<>();
    final Map<String, MessageLite> profiles = new HashMap<>();
    final Map<String, Set<Integer>> deviceLabels = new HashMap<>();
    /** User id → the push client id its last bind carried. */
    final Map<String, String> boundUsers = new LinkedHashMap<>();
    /** Records per BI upload, in order. */
    final List<Integer> biBatches = new ArrayList<>();

    ApiHandler(Catalog catalog, BiDecoder biDecoder, String baseUrl) {
        this.catalog = catalog;
        this.biDecoder = biDecoder;
        this.baseUrl = baseUrl;
    }

    synchronized Map<Long, List<String>> favouritesOf(String phone) {
        Account a = accountsByPhone.get(phone);
        return a == null ? new HashMap<Long, List<String>>() : a.favourites;
    }

    /** Makes this the newest release the package path offers (the release record, in memory). */
    synchronized void publishVersion(int code, String name) {
        catalog.app.setProperty("version.code", String.valueOf(code));
        catalog.app.setProperty("version.name", name);
    }

    synchronized String lastCode(String phone) {
        return issuedCodes.get(phone);
    }

    synchronized String tokenOf(String phone) {
        String last = null;
        for (Map.Entry<String, Account> e : accountsByToken.entrySet()) {
            if (e.getValue().phone.equals(phone)) {
                last = e.getKey();
            }
        }
        return last;
    }

    /** Answers one request; returns the reply message's bytes. */
    synchronized ByteString handle(String path, int type, ByteString data) throws ApiError, IOException {
        switch (path) {
            case "account":
                return account(type, data);
            case "appNotice":
                return appNotice(type, data);
            case "event":
                return event(type, data);
            case "clipboard":
                return clipboard(type, data);
            case "collect":
                return collect(type, data);
            case "faq":
                return faq(type, data);
            case "feedback":
                return feedback(type, data);
            case "feeds":
                return feeds(type, data);
            case "feedsComment":
                return feedsComment(type, data);
            case "label":
                return label(type, data);
            case "notification":
                return notification(type, data);
            case "package":
                return packageInfo(type, data);
            case "splashImage":
                return splashImage(type, data);
            case "userInfo":
                return userInfo(type, data);
            case "user":
                return user(type, data);
            default:
                throw new ApiError(404, "unknown path " + path);
        }
    }

    // ---- decoding -------------------------------------------------------------------------

    /** Parses data with the app's own class (which checks required fields), then by field number. */
    private static Wire.Fields decode(Class<? extends MessageLite> type, ByteString data) throws ApiError, IOException {
        parse(type, data);
        return new Wire.Fields(data);
    }

    /** The request as the app's own class. */
    private static MessageLite parse(Class<? extends MessageLite> type, ByteString data) throws ApiError {
        try {
            return (MessageLite) parserOf(type).parseFrom(data);
        } catch (ReflectiveOperationException e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            throw new ApiError(400, "bad " + type.getSimpleName() + ": " + cause.getMessage());
        } catch (RuntimeException | com.google.protobuf.InvalidProtocolBufferException e) {
            throw new ApiError(400, "bad " + type.getSimpleName() + ": " + e.getMessage());
        }
    }

    private static com.google.protobuf.Parser<?> parserOf(Class<? extends MessageLite> type)
            throws ReflectiveOperationException {
        try {
            return (com.google.protobuf.Parser<?>) type.getMethod("parser").invoke(null);
        } catch (NoSuchMethodException e) {
            java.lang.reflect.Field field = type.getDeclaredField("DEFAULT_INSTANCE");
            field.setAccessible(true);
            return ((MessageLite) field.get(null)).getParserForType();
        }
    }

    private static ApiError unknownType(String path, int type) {
        return new ApiError(404, "unknown request type " + type + " on " + path);
    }

    // ---- account ------------------------------------------------------------------------------

    private ByteString account(int type, ByteString data) throws ApiError, IOException {
        switch (type) {
            case 2: { // AccountSession{token = phone number, detail}: send an SMS code
                Wire.Fields f = decode(AccountProtos.AccountSession.class, data);
                String phone = f.str(1).trim();
                if (!phone.matches("\\+?[0-9]{5,15}")) {
                    return status(4, "invalid phone number");
                }
                Long last = codeTimes.get(phone);
                long now = System.currentTimeMillis();
                if (last != null && now - last < CODE_INTERVAL_MS && issuedCodes.containsKey(phone)) {
                    return status(5, "code sent too often");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                issuedCodes.put(phone, code);
                codeTimes.put(phone, now);
                LOG.info("SMS to " + phone + ": your login code is " + code);
                return status(OK, "code sent");
            }
            case 1: { // AccountPair{account = phone, password = SMS code}: code login, registers new numbers
                Wire.Fields f = decode(AccountProtos.AccountPair.class, data);
                String phone = f.str(1).trim();
                String code = issuedCodes.get(phone);
                Long time = codeTimes.get(phone);
                if (code == null || !code.equals(f.str(2).trim())
                        || System.currentTimeMillis() - time > CODE_LIFETIME_MS) {
                    // The app reads a wrong code from the reply: UserAccount.count = 40001 (CHECK_CODE_ERROR).
                    return new Wire.Msg().i32(2, 40001).toByteString();
                }
                issuedCodes.remove(phone);
                Account account = accountsByPhone.get(phone);
                if (account == null) {
                    account = new Account(nextYzid++, phone);
                    accountsByPhone.put(phone, account);
                    LOG.info("registered account " + account.yzid + " for " + phone);
                }
                return userAccount(account, newToken(account));
            }
            case 0: { // CredentialPair{key = phone, value = MD5 of the password}: password login
                Wire.Fields f = decode(AccountProtos.CredentialPair.class, data);
                Account account = accountsByPhone.get(f.str(1).trim());
                if (account == null) {
                    throw new ApiError(3, "no such account");
                }
                if (account.passwordMd5 == null || !account.passwordMd5.equalsIgnoreCase(f.str(2))) {
                    throw new ApiError(4, "wrong password");
                }
                return userAccount(account, newToken(account));
            }
            case 5: { // CredentialRequest{username = token, password = MD5, timestamp = yzid}: set the password
                Wire.Fields f = decode(AccountProtos.CredentialRequest.class, data);
                Account account = accountFor(f.str(1));
                if (f.num(3) != 0 && f.num(3) != account.yzid) {
                    throw new ApiError(1, "token belongs to another account");
                }
                String md5 = f.str(2);
                if (!md5.matches("[0-9a-fA-F]{32}")) {
                    throw new ApiError(4, "password is not an MD5 digest");
                }
                account.passwordMd5 = md5.toLowerCase();
                return userAccount(account, f.str(1));
            }
            case 4: { // TokenInfo{token, expireTime = yzid}: log out
                Wire.Fields f = decode(AccountProtos.TokenInfo.class, data);
                Account account = accountFor(f.str(1));
                accountsByToken.remove(f.str(1));
                return status(OK, "logged out " + account.yzid);
            }
            default:
                throw unknownType("account", type);
        }
    }

    private Account accountFor(String token) throws ApiError {
        Account account = accountsByToken.get(token);
        if (account == null) {
            throw new ApiError(1, "unknown token");
        }
        return account;
    }

    private String newToken(Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        accountsByToken.put(token, account);
        LOG.info("token for " + account.phone + " (" + account.yzid + "): " + token);
        return token;
    }

    private static ByteString status(int code, String message) {
        return new Wire.Msg().i32(1, code).str(2, message).toByteString();
    }

    /**
     * UserAccount{profile, count = 200, nickname, active = a password is set}; the profile is what
     * the app stores as its account (AppDataManager.saveUserProfile): field 1 the session token,
     * field 2 the yzid.
     */
    private ByteString userAccount(Account account, String token) {
        Wire.Msg profile = new Wire.Msg()
                .str(1, token)
                .i64(2, account.yzid)
                .i32(3, 0);
        return new Wire.Msg().msg(1, profile).i32(2, OK).str(3, account.nickname)
                .bool(4, account.passwordMd5 != null).toByteString();
    }

    // ---- userInfo / user ----------------------------------------------------------------------

    private ByteString userInfo(int type, ByteString data) throws ApiError, IOException {
        switch (type) {
            case 0: { // LoginInfo{userId = device user id, nickName, personalIcon, personalSign, timestamp = yzid, location = token}
                Wire.Fields f = decode(UserProtos.LoginInfo.class, data);
                Account account = accountFor(f.str(6));
                if (f.num(5) != 0 && f.num(5) != account.yzid) {
                    throw new ApiError(1, "token belongs to another account");
                }
                account.nickname = f.str(2);
                account.personalIcon = (int) f.num(3);
                account.personalSign = f.str(4);
                return new Wire.Msg().bool(1, true).toByteString();
            }
            case 1: { // BiBaseUserInfo{timestamp = yzid, giUid = token, device}
                Wire.Fields f = decode(UserProtos.BiBaseUserInfo.class, data);
                Account account = accountFor(f.str(2));
                if (f.num(1) != 0 && f.num(1) != account.yzid) {
                    throw new ApiError(1, "token belongs to another account");
                }
                return new Wire.Msg().str(1, String.valueOf(account.yzid)).str(2, account.nickname)
                        .i32(3, account.personalIcon).i32(4, OK).str(5, account.personalSign).toByteString();
            }
            case 2: { // UserInfo: the device's profile upload
                MessageLite info = parse(UserProtos.UserInfo.class, data);
                Wire.Fields f = new Wire.Fields(data);
                profiles.put(f.str(1), info);
                LOG.info("profile of " + f.str(1) + ": " + profiles.size() + " known");
                return new Wire.Msg().bool(1, true).toByteString();
            }
            default:
                throw unknownType("userInfo", type);
        }
    }

    private ByteString user(int type, ByteString data) throws ApiError, IOException {
        if (type != 0) {
            throw unknownType("user", type);
        }
        // Protos.UserRequest{app, device, getui, userId}
        Wire.Fields f = decode(com.evrivik.tools.user.proto.Protos.UserRequest.class, data);
        String userId = f.str(4);
        if (userId.isEmpty()) {
            throw new ApiError(400, "no user id");
        }
        String app = f.msgs(1).isEmpty() ? "" : f.msgs(1).get(0).str(1);
        boundUsers.put(userId, f.msgs(3).isEmpty() ? "" : f.msgs(3).get(0).str(1));
        LOG.info("user " + userId + " bound for " + app);
        return ByteString.EMPTY;
    }

    // ---- labels -------------------------------------------------------------------------------

    private ByteString label(int type, ByteString data) throws ApiError, IOException {
        switch (type) {
            case 1: { // UserSelectedLabel{labelSetId = chosen topics, pageInfo = device}
                Wire.Fields f = decode(LabelProtos.UserSelectedLabel.class, data);
                Set<Integer> selected = selectedLabels(f.msgs(2));
                for (String part : f.str(1).split("[,;\\s]+")) {
                    Catalog.Label l = part.matches("\\d+") ? catalog.label(Integer.parseInt(part)) : catalog.labelNamed(part);
                    if (l != null) {
                        selected.add(l.id);
                    }
                }
                // One LabelItem, the group (its name and id, GROUP_NAME and GROUP_TYPE on the
                // device, where LabelActivity offers group 1), with a LabelDetail per label: its
                // title, its tag and, as the app reads field 3, its icon (COVER_IMG_URL).
                Wire.Msg group = new Wire.Msg().str(1, catalog.labelGroup.name).i32(2, catalog.labelGroup.id)
                        .bool(3, false);
                for (Catalog.Label l : catalog.labels) {
                    group.msg(4, new Wire.Msg().str(1, l.title).str(2, l.name).str(3, baseUrl + l.icon));
                }
                return new Wire.Msg().msg(1, group).toByteString();
            }
            case 2: { // UploadLabelSelectedListInfoParam{sessionId, traceId, type, pageInfo, labels}
                Wire.Fields f = decode(LabelProtos.UploadLabelSelectedListInfoParam.class, data);
                Set<Integer> selected = selectedLabels(f.msgs(4));
                selected.clear();
                // Both callers (LabelActivity, the flow's label menu) list only the chosen labels,
                // as the details of their group; the group's selected flag is not the choice.
                for (Wire.Fields item : f.msgs(5)) {
                    for (Wire.Fields detail : item.msgs(4)) {
                        Catalog.Label l = catalog.labelNamed(detail.str(1));
                        if (l != null) {
                            selected.add(l.id);
                        }
                    }
                }
                return new Wire.Msg().bool(1, true).toByteString();
            }
            default:
                throw unknownType("label", type);
        }
    }

    private Set<Integer> selectedLabels(List<Wire.Fields> device) {
        String key = device.isEmpty() ? "" : device.get(0).str(1);
        Set<Integer> set = deviceLabels.get(key);
        if (set == null) {
            set = new LinkedHashSet<>();
            deviceLabels.put(key, set);
        }
        return set;
    }

    // ---- feeds --------------------------------------------------------------------------------

    private Wire.Msg feedItem(Catalog.Article a, String viewer) {
        String key = String.valueOf(a.id);
        String page = pageUrl(a);
        // The flow shows a video row for a summary "vide:<video URL>" (FeedsFlowAdapter).
        Wire.Msg m = new Wire.Msg().i64(1, a.id).str(2, a.title)
                .str(3, page.endsWith(".mp4") ? "vide:" + page : a.summary);
        // The app's FeedItem requires a cover URL; an article without a picture sends "".
        String cover = a.cover == null || a.cover.isEmpty() ? "" : baseUrl + a.cover;
        m.str(4, cover);
        // Every reader in the app takes field 5 as the article's picture list (the flow's rows,
        // the search, the favourites made from a copied link).
        if (!cover.isEmpty()) {
            m.str(5, cover);
        }
        int commentCount = 0;
        for (Comment c : comments) {
            if (c.feedId == a.id) {
                commentCount++;
            }
        }
        m.i32(6, count(likes, key)).i32(7, commentCount)
                .i32(8, shares.containsKey(key) ? shares.get(key) : 0)
                // The article page reads field 9 as the article's collect count (COLLECT_COUNT).
                .i32(9, count(collects, key))
                // The app reads the publish time in seconds (GroupViewHolder).
                .i64(10, a.published / 1000)
                .bool(11, viewer != null && collects.containsKey(key) && collects.get(key).contains(viewer))
                .str(12, a.source)
                .str(13, page);
        return m;
    }

    private String pageUrl(Catalog.Article a) {
        return a.url.startsWith("http") ? a.url : baseUrl + a.url;
    }

    private static int count(Map<String, Set<String>> map, String key) {
        Set<String> set = map.get(key);
        return set == null ? 0 : set.size();
    }

    private static void toggle(Map<String, Set<String>> map, String key, String who, boolean on) {
        Set<String> set = map.get(key);
        if (set == null) {
            set = new LinkedHashSet<>();
            map.put(key, set);
        }
        if (on) {
            set.add(who);
        } else {
            set.remove(who);
        }
    }

    private Catalog.Article articleFor(String idOrTitleOrUrl) {
        if (idOrTitleOrUrl.matches("\\d+")) {
            Catalog.Article a = catalog.article(Long.parseLong(idOrTitleOrUrl));
            if (a != null) {
                return a;
            }
        }
        for (Catalog.Article a : catalog.articles) {
            if (a.title.equals(idOrTitleOrUrl)) {
                return a;
            }
        }
        return catalog.articleAt(idOrTitleOrUrl);
    }

    private static String deviceOf(List<Wire.Fields> device) {
        return device.isEmpty() ? "" : device.get(0).str(1);
    }

    private ByteString feeds(int type, ByteString data) throws ApiError, IOException {
        switch (type) {
            case 0: { // FeedsReportParam{reportType = page size, position = items already shown, tags, reason = keyword, feedInfo, actionInfo, pageUrl = user id, timestamp = yzid}
                Wire.Fields f = decode(FeedsProtos.FeedsReportParam.class, data);
                List<Catalog.Article> found = catalog.find(f.strs(3), f.str(4));
                int size = f.num(1) > 0 ? (int) f.num(1) : PAGE_SIZE;
                // The flow and the search send the count of items they already show (0, 20, 40 ...).
                int start = Math.max(0, (int) f.num(2));
                Wire.Msg list = new Wire.Msg();
                String device = deviceOf(f.msgs(5));
                for (int i = start; i < Math.min(found.size(), start + size); i++) {
                    list.msg(1, feedItem(found.get(i), device));
                }
                return list.toByteString();
            }
            case 1: { // FeedActionEvent{timestamp = feed id, url, feedInfo, duration}: open an article
                Wire.Fields f = decode(FeedsProtos.FeedActionEvent.class, data);
                // The article screen sends the feed id in timestamp (and duration); a URL also works.
                Catalog.Article a = catalog.article(f.num(1));
                if (a == null) {
                    a = catalog.articleAt(f.str(2));
                }
                if (a == null) {
                    throw new ApiError(404, "no article at " + f.str(2));
                }
                return new Wire.Msg().msg(1, feedItem(a, deviceOf(f.msgs(3)))).toByteString();
            }
            case 2: { // UploadFeedsLikeParam{timestamp, likeType, feedId, feedInfo, duration, url}
                Wire.Fields f = decode(FeedsProtos.UploadFeedsLikeParam.class, data);
                // The app sends the feed id in timestamp (feedId carries the user id).
                Catalog.Article a = catalog.article(f.num(1));
                if (a == null) {
                    a = articleFor(f.str(3).isEmpty() ? f.str(6) : f.str(3));
                }
                if (a == null) {
                    throw new ApiError(404, "no such article");
                }
                toggle(likes, String.valueOf(a.id), deviceOf(f.msgs(4)), f.num(2) == 0);
                return new Wire.Msg().bool(1, true).toByteString();
            }
            case 3: { // UploadFeedsCollectParam{timestamp, collectType, feedId, feedInfo, duration, url}
                Wire.Fields f = decode(FeedsProtos.UploadFeedsCollectParam.class, data);
                // The app sends the feed id in timestamp (feedId carries the user id).
                Catalog.Article a = catalog.article(f.num(1));
                if (a == null) {
                    a = articleFor(f.str(3).isEmpty() ? f.str(6) : f.str(3));
                }
                if (a == null) {
                    throw new ApiError(404, "no such article");
                }
                toggle(collects, String.valueOf(a.id), deviceOf(f.msgs(4)), f.num(2) == 0);
                // A logged-in user's request carries the account's token in url; it changes that
                // account's favourites too.
                Account account = accountsByToken.get(f.str(6));
                if (account != null && f.num(2) == 0) {
                    account.favourites.putIfAbsent(a.id, new ArrayList<String>());
                } else if (account != null) {
                    account.favourites.remove(a.id);
                }
                return new Wire.Msg().bool(1, true).toByteString();
            }
            case 4: { // FeedActionRequest{timestamp, url, feedInfo, duration}: reading time report
                Wire.Fields f = decode(FeedsProtos.FeedActionRequest.class, data);
                return new Wire.Msg().bool(1, catalog.articleAt(f.str(2)) != null).toByteString();
            }
            case 5: { // UploadFeedsShareParam{feedsId, platform, userId, feedInfo}
                Wire.Fields f = decode(FeedsProtos.UploadFeedsShareParam.class, data);
                Catalog.Article a = catalog.article(f.num(1));
                if (a != null) {
                    String key = String.valueOf(a.id);
                    shares.put(key, (shares.containsKey(key) ? shares.get(key) : 0) + 1);
                }
                return new Wire.Msg().bool(1, a != null).toByteString();
            }
            default:
                throw unknownType("feeds", type);
        }
    }

    // ---- comments -----------------------------------------------------------------------------

    private ByteString feedsComment(int type, ByteString data) throws ApiError, IOException {
        switch (type) {
            case 0: { // FetchFeedsCommentParam{feedsId, lastCommentId, userId, pageSize, type, cursor, timestamp}
                Wire.Fields f = decode(FeedsCommentProtos.FetchFeedsCommentParam.class, data);
                long feed = f.num(1);
                long after = f.num(2);
                int size = f.num(4) > 0 ? (int) f.num(4) : 10;
                String viewer = String.valueOf(f.num(3));
                Wire.Msg list = new Wire.Msg();
                int n = 0;
                for (int i = comments.size() - 1; i >= 0 && n < size; i--) {
                    Comment c = comments.get(i);
                    if (c.feedId != feed || (after > 0 && c.id >= after)) {
                        continue;
                    }
                    // Each field as the app reads a comment (CommentGroup and the replies'
                    // CommentItem agree): 1 its id, 3 the avatar, 4 the poster's personal icon, 5
                    // the poster's name, 6 the text, 7 its time (ms), 8 its likes, 10 the name
                    // replied to, 11 liked by the viewer. createTime (9) -1 marks a comment that
                    // opens a group (ArticlePresenterImpl groups the replies that follow it);
                    // these have none.
                    list.msg(1, new Wire.Msg().i64(1, c.id).i64(2, c.createTime).str(3, c.avatarUrl)
                            .i32(4, c.icon).str(5, c.nickname).str(6, c.content)
                            .i64(7, c.createTime).i32(8, c.likedBy.size()).i64(9, -1L).str(10, "")
                            .bool(11, c.likedBy.contains(viewer)));
                    n++;
                }
                return list.toByteString();
            }
            case 1: { // UploadFeedsCommentLikeParam{feedsId, commentId, remark, type, timestamp, source}
                Wire.Fields f = decode(FeedsCommentProtos.UploadFeedsCommentLikeParam.class, data);
                for (Comment c : comments) {
                    if (c.id == f.num(2) && c.feedId == f.num(1)) {
                        String who = f.str(6).isEmpty() ? f.str(3) : f.str(6);
                        if (f.num(4) == 0) {
                            c.likedBy.add(who);
                        } else {
                            c.likedBy.remove(who);
                        }
                        return new Wire.Msg().bool(1, true).toByteString();
                    }
                }
                throw new ApiError(404, "no such comment");
            }
            case 2: { // FeedsComment{feed id, content, createTime, authorName, ..., avatarUrl, badge, ..., location = token}
                Wire.Fields f = decode(FeedsCommentProtos.FeedsComment.class, data);
                Account author = accountFor(f.str(9));
                if (catalog.article(f.num(1)) == null) {
                    throw new ApiError(404, "no such article");
                }
                String content = f.str(2).trim();
                if (content.isEmpty()) {
                    throw new ApiError(400, "empty comment");
                }
                // The poster is the account the token names.
                String name = author.nickname.isEmpty() ? author.phone : author.nickname;
                Comment c = new Comment(nextCommentId++, f.num(1), content, name, f.str(6), author.personalIcon, f.num(3));
                comments.add(c);
                int total = 0;
                for (Comment other : comments) {
                    if (other.feedId == c.feedId) {
                        total++;
                    }
                }
                return new Wire.Msg().bool(1, true).i64(2, total).toByteString();
            }
            default:
                throw unknownType("feedsComment", type);
        }
    }

    // ---- favourites ---------------------------------------------------------------------------

    private Account accountNamed(String nameOrToken) throws ApiError {
        Account a = accountsByToken.get(nameOrToken);
        if (a == null) {
            a = accountsByPhone.get(nameOrToken);
        }
        if (a == null) {
            for (Account each : accountsByPhone.values()) {
                if (String.valueOf(each.yzid).equals(nameOrToken)) {
                    return each;
                }
            }
            throw new ApiError(1, "unknown user " + nameOrToken);
        }
        return a;
    }

    private ByteString collect(int type, ByteString data) throws ApiError, IOException {
        switch (type) {
            case 0: { // TagResponse{timestamp = yzid, name = token, label = device user id, items: TagItem{timestamp, name = feed id (unread) or URL (read), flag = unread, labels, ids = the labels' ids}}
                Wire.Fields f = decode(CollectProtos.TagResponse.class, data);
                Account account = accountNamed(f.str(2));
                boolean stored = false;
                for (Wire.Fields item : f.msgs(4)) {
                    Catalog.Article a = articleFor(item.str(2));
                    List<String> labels = item.strs(4);
                    List<Long> labelIds = item.nums(5);
                    for (int i = 0; i < labels.size(); i++) {
                        account.favouriteLabels.add(labels.get(i));
                        if (i < labelIds.size() && !account.labelIds.containsKey(labels.get(i))) {
                            account.labelIds.put(labels.get(i), labelIds.get(i));
                        }
                    }
                    if (a != null) {
                        account.favourites.put(a.id, labels);
                        stored = true;
                    }
                }
                return new Wire.Msg().bool(1, stored).toByteString();
            }
            case 3: { // TagRequest{timestamp = yzid, name = token, names = labels}: those labels (no names = all) as id/name pairs, in matching order
                Wire.Fields f = decode(CollectProtos.TagRequest.class, data);
                Account account = accountNamed(f.str(2));
                List<String> wanted = f.strs(3);
                Wire.Msg reply = new Wire.Msg();
                for (String label : account.favouriteLabels) {
                    if (wanted.isEmpty() || wanted.contains(label)) {
                        reply.i64(1, account.labelId(label));
                        reply.str(2, label);
                    }
                }
                return reply.toByteString();
            }
            case 1: { // CollectQuery{name = token, id = yzid, value = label, flag = all, ids = label ids (-1 = no label), code = rows already shown}: the favourite articles from that offset on
                Wire.Fields f = decode(CollectProtos.CollectQuery.class, data);
                Account account = accountNamed(f.str(1));
                List<Long> labelIds = f.nums(5);
                long skip = f.num(6);
                Wire.Msg reply = new Wire.Msg();
                for (Map.Entry<Long, List<String>> e : account.favourites.entrySet()) {
                    List<String> labels = e.getValue();
                    boolean wanted = f.bool(4) || labelIds.isEmpty();
                    if (!wanted && labels.isEmpty()) {
                        wanted = labelIds.contains(-1L);
                    }
                    for (String label : labels) {
                        wanted |= labelIds.contains(account.labelId(label));
                    }
                    Catalog.Article a = catalog.article(e.getKey());
                    if (a != null && wanted && (f.str(3).isEmpty() || labels.contains(f.str(3))) && skip-- <= 0) {
                        reply.msg(1, feedItem(a, null).bool(11, true));
                    }
                }
                return reply.toByteString();
            }
            case 2: { // CollectRequest{name = user, timestamp, tag = label, keys = article ids, flag = add}
                Wire.Fields f = decode(CollectProtos.CollectRequest.class, data);
                Account account = accountNamed(f.str(1));
                for (String key : f.strs(4)) {
                    if (!key.matches("\\d+")) {
                        continue;
                    }
                    long id = Long.parseLong(key);
                    if (f.bool(5)) {
                        List<String> labels = new ArrayList<>();
                        if (!f.str(3).isEmpty()) {
                            labels.add(f.str(3));
                            account.favouriteLabels.add(f.str(3));
                        }
                        account.favourites.put(id, labels);
                    } else {
                        account.favourites.remove(id);
                    }
                }
                return ByteString.EMPTY;
            }
            case 4: { // CollectTag{timestamp, name = user, count}
                Wire.Fields f = decode(CollectProtos.CollectTag.class, data);
                accountNamed(f.str(2));
                return ByteString.EMPTY;
            }
            case 5: { // CollectIdList{timestamp, name = user, ids}
                Wire.Fields f = decode(CollectProtos.CollectIdList.class, data);
                accountNamed(f.str(2));
                return ByteString.EMPTY;
            }
            default:
                throw unknownType("collect", type);
        }
    }

    // ---- clipboard ----------------------------------------------------------------------------

    private ByteString clipboard(int type, ByteString data) throws ApiError, IOException {
        switch (type) {
            case 0: { // ClipboardDetailRequest{userId, clipboardId = copied URL}: upload
                Wire.Fields f = decode(ClipboardProtos.ClipboardDetailRequest.class, data);
                String url = f.str(2).trim();
                if (!url.matches("(?i)https?://\\S+")) {
                    return new Wire.Msg().bool(1, false).toByteString();
                }
                Set<String> urls = clipboardUrls.get(f.str(1));
                if (urls == null) {
                    urls = new LinkedHashSet<>();
                    clipboardUrls.put(f.str(1), urls);
                }
                urls.add(url);
                return new Wire.Msg().bool(1, true).toByteString();
            }
            case 1: { // ClipboardListRequest{userId, cursor = copied URL}: the article behind the URL
                Wire.Fields f = decode(ClipboardProtos.ClipboardListRequest.class, data);
                Catalog.Article a = catalog.articleAt(f.str(2).trim());
                if (a == null) {
                    return new Wire.Msg().bool(1, false).i64(2, 0).toByteString();
                }
                return new Wire.Msg().bool(1, true).i64(2, a.id)
                        .bytes(3, feedItem(a, f.str(1)).toByteString()).toByteString();
            }
            default:
                throw unknownType("clipboard", type);
        }
    }

    // ---- small lists --------------------------------------------------------------------------

    private ByteString faq(int type, ByteString data) throws ApiError, IOException {
        if (type != 0) {
            throw unknownType("faq", type);
        }
        decode(FAQProtos.FaqRequest.class, data);
        Wire.Msg reply = new Wire.Msg().bool(1, true);
        for (Catalog.Faq q : catalog.faq) {
            // A web answer named by a path in the data file is served by this server's files/.
            String url = q.url.isEmpty() || q.url.startsWith("http") ? q.url : baseUrl + q.url;
            reply.msg(2, new Wire.Msg().str(1, q.title).str(2, url).str(3, q.question).str(4, q.answer));
        }
        return reply.toByteString();
    }

    private ByteString appNotice(int type, ByteString data) throws ApiError, IOException {
        if (type != 0) {
            throw unknownType("appNotice", type);
        }
        Wire.Fields f = decode(AppNoticeProtos.AppNoticeRequest.class, data);
        Wire.Msg reply = new Wire.Msg();
        for (Catalog.Notice n : catalog.notices) {
            // The notices are about other apps (AppDataManager matches them to installed packages).
            if (f.num(3) <= n.maxVersionCode) {
                reply.msg(1, new Wire.Msg().str(1, n.packageName).i32(2, n.value));
            }
        }
        return reply.toByteString();
    }

    private ByteString packageInfo(int type, ByteString data) throws ApiError, IOException {
        if (type != 0) {
            throw unknownType("package", type);
        }
        Wire.Fields f = decode(PackageProtos.CheckUpdateRequest.class, data);
        int newest = Integer.parseInt(catalog.app.getProperty("version.code"));
        boolean needUpdate = f.num(2) < newest;
        Wire.Msg reply = new Wire.Msg().bool(1, needUpdate);
        if (needUpdate) {
            reply.str(2, catalog.app.getProperty("version.name"))
                    .str(3, catalog.app.getProperty("version.desc"))
                    .str(4, baseUrl + "files/" + catalog.app.getProperty("version.file"));
        }
        return reply.toByteString();
    }

    private ByteString splashImage(int type, ByteString data) throws ApiError, IOException {
        if (type != 0) {
            throw unknownType("splashImage", type);
        }
        decode(SplashImageProtos.SplashImageRequest.class, data);
        long days = Long.parseLong(catalog.app.getProperty("splash.days"));
        return new Wire.Msg().str(1, catalog.app.getProperty("splash.id"))
                .str(2, baseUrl + catalog.app.getProperty("splash.image"))
                .str(3, catalog.app.getProperty("splash.link").startsWith("http")
                        ? catalog.app.getProperty("splash.link") : baseUrl + catalog.app.getProperty("splash.link"))
                .i64(4, System.currentTimeMillis() + days * 24L * 3600L * 1000L).toByteString();
    }

    // ---- uploads ------------------------------------------------------------------------------

    private ByteString feedback(int type, ByteString data) throws ApiError, IOException {
        if (type != 0) {
            throw unknownType("feedback", type);
        }
        // FeedbackRequest{entries, image = device, detail{title, summary, priority, link}, meta{timestamp, label = email}, batch{name, images}}
        Wire.Fields f = decode(FeedbackProtos.FeedbackRequest.class, data);
        Wire.Fields detail = f.msgs(3).get(0);
        String email = f.msgs(4).isEmpty() ? "" : f.msgs(4).get(0).str(2);
        int images = f.msgs(5).isEmpty() ? 0 : f.msgs(5).get(0).strs(2).size();
        String text = f.msgs(5).isEmpty() ? "" : f.msgs(5).get(0).str(1);
        String entry = text + " | " + detail.str(1) + " | " + detail.str(2) + " | " + email + " | " + images + " image(s)";
        feedback.add(entry);
        LOG.info("feedback: " + entry);
        return new Wire.Msg().bool(1, true).toByteString();
    }

    private ByteString notification(int type, ByteString data) throws ApiError, IOException {
        if (type != 0) {
            throw unknownType("notification", type);
        }
        NotificationProtos.NotificationRequest request = (NotificationProtos.NotificationRequest)
                parse(NotificationProtos.NotificationRequest.class, data);
        Wire.Msg reply = new Wire.Msg();
        for (NotificationProtos.NotificationItem item : request.getItemsList()) {
            boolean known = notifications.containsKey(item.getHash());
            notifications.put(item.getHash(), item);
            // The server's part: the page of the article the notification tells of, found by the
            // link parsed from it (version name) or by its title in the notification's title (app
            // name), text (class name) or lines (labels); none when no article matches.
            Catalog.Article article = catalog.articleAt(item.getVersionName());
            String told = item.getAppName() + "\n" + item.getClassName() + "\n" + item.getLabelsList();
            for (int i = 0; article == null && i < catalog.articles.size(); i++) {
                if (told.contains(catalog.articles.get(i).title)) {
                    article = catalog.articles.get(i);
                }
            }
            reply.msg(1, new Wire.Msg().str(1, item.getHash()).str(2, article == null ? "" : pageUrl(article))
                    .bool(3, !known));
        }
        return reply.toByteString();
    }

    private ByteString event(int type, ByteString data) throws ApiError, IOException {
        if (type != 0) {
            throw unknownType("event", type);
        }
        // BIReport{packageName, appName, channelId, deviceId, sessionId, entities, userId, pageName, timestamp, extra}
        Wire.Fields f = decode(BIProtos.BIReport.class, data);
        int decrypted = 0;
        for (Wire.Fields entity : f.msgs(6)) {
            // BIEntity{eventType, payload = AES(record), timestamp, realTimeType, encryptType, metadata = RSA(AES key)}
            String record = biDecoder.decrypt(entity.bytes(2).toByteArray(), entity.bytes(6).toByteArray());
            if (record != null) {
                biRecords.add(record);
                decrypted++;
            }
        }
        biBatches.add(f.msgs(6).size());
        LOG.info("BI upload from " + f.str(4) + ": " + decrypted + " of " + f.msgs(6).size() + " record(s) decrypted");
        if (decrypted < f.msgs(6).size()) {
            throw new ApiError(400, "undecryptable BI records");
        }
        return new Wire.Msg().bool(1, true).toByteString();
    }
}
