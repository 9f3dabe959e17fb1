/*
 * Turns one incoming SMS or notification into stored scene cards. createCards passes the sender
 * and body to the SMS or notification provider and turns each non-null SceneCache it emits into a
 * Card with named fields. It then routes that card by scene name, title, fields and source
 * keywords to a movie, express, flight, train or generic handler. The movie, flight and train
 * handlers look up earlier cards in SceneStore to decide whether the message is new (state 1) or
 * merges into a stored card (state 2 or 3), and every path saves through persistCard or
 * SceneStore. One process-wide instance holds a single-thread scheduler shared by both providers,
 * and the remaining public methods pass straight through to SceneStore.
 */
package com.evrivik.tools.scene.provider.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.evrivik.tools.common.log.core.Logger;
import com.quarelia.app.yizhi.R;
import com.evrivik.tools.scene.cache.SceneCache;
import com.evrivik.tools.scene.provider.android.model.NotificationMessage;
import com.evrivik.tools.scene.provider.android.model.SmsMessage2;
import com.evrivik.tools.scene.provider.android.util.AirportChecker;
import com.evrivik.tools.scene.provider.android.util.CardKeywordMatcher;
import com.evrivik.tools.scene.provider.android.util.DateParser;
import com.evrivik.tools.scene.provider.android.util.SceneNameExtractor;
import com.evrivik.tools.scene.provider.android.db.Card;
import com.evrivik.tools.scene.provider.android.db.CardField;
import com.evrivik.tools.scene.provider.android.db.ExpressCard;
import com.evrivik.tools.scene.provider.android.db.FlightCard;
import com.evrivik.tools.scene.provider.android.db.MovieCard;
import com.evrivik.tools.scene.provider.android.db.SceneSetting;
import com.evrivik.tools.scene.provider.android.db.TrainCard;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Lazily created singleton: the providers, the scheduler, the airport checker and the setting
 * loader are each built once, in the private constructor.
 */
public class SceneCardManager {

    /**
     * Serialises each cache's data to JSON, which becomes the card's source text and is appended
     * to matched cards' source lists.
     */
    private Gson gson;
    private Context context;
    /**
     * Scheduler backed by one thread from a newly created single-thread executor. Both providers
     * receive it, and createCards subscribes on it, so the matching work starts on that one thread
     * rather than the caller's.
     */
    private Scheduler scheduler;

    /**
     * Only ever holds a manager built from the application context, which getInstance passes in,
     * so the static field does not keep an activity alive.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile SceneCardManager instance;

    /**
     * Matches messages whose target is "sms"; the notification provider handles every other
     * target.
     */
    private SmsSceneProvider smsSource;
    private NotificationSceneProvider notificationSource;
    /**
     * Loaded once with the context during construction.
     */
    private SceneSettingLoader sourceResolver;

    /**
     * Decides whether two departure or destination texts count as related places when flight or
     * train numbers cannot settle a match.
     */
    private AirportChecker cityMatcher;

    /**
     * The scheduler must exist before the providers are built, because both receive it here.
     */
    private SceneCardManager(Context context) {
        this.context = context;
        this.scheduler = Schedulers.from(Executors.newSingleThreadExecutor());

        smsSource = new SmsSceneProvider(this.context, this.scheduler);
        notificationSource = new NotificationSceneProvider(this.context, this.scheduler);
        gson = new Gson();
        sourceResolver = new SceneSettingLoader();
        sourceResolver.load(this.context);

        cityMatcher = AirportChecker.getInstance(this.context);
    }

    /**
     * Double-checked locking on the class, with the volatile field, so only one manager is ever
     * built. Only the first caller's context is used; later context arguments are ignored.
     */
    public static SceneCardManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SceneCardManager.class) {
                if (instance == null) {
                    instance = new SceneCardManager(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    /**
     * Returns a cold Observable: nothing is matched or saved until it is subscribed. The target
     * picks the provider, with "sms" compared case-insensitively; any other value, including null,
     * goes to the notification provider. Each emitted cache becomes one card, and saving happens
     * inside map as a side effect, so every subscription saves again.
     */
    public Observable<Card> createCards(final String sender, final String body, final String target) {
        Observable<? extends SceneCache> source;
        if ("sms".equalsIgnoreCase(target)) {
            source = this.smsSource
                    .match(sender, new SmsMessage2(sender, body))
                    .subscribeOn(scheduler);
        } else {
            source = this.notificationSource
                    .match(sender, new NotificationMessage(sender, body))
                    .subscribeOn(scheduler);
        }

        // Null caches are dropped here, so the mapping step never has to guard against them.
        return source
                .filter(new Func1<SceneCache, Boolean>() {
                    @Override
                    public Boolean call(SceneCache sceneCache) {
                        return sceneCache != null;
                    }
                })
                .map(new Func1<SceneCache, Card>() {
                    @Override
                    public Card call(SceneCache cache) {
                        Card card = new Card();
                        // The receive time is taken when the cache is mapped, not when the message
                        // arrived.
                        card.setTimeReceived(System.currentTimeMillis());
                        card.setTitle(cache.getKey());
                        card.setTarget(target);
                        // State 1 marks a new card. The typed handlers raise their own card to 2
                        // when it merges into a stored card with the same title, or to 3 when the
                        // titles differ.
                        card.setState(1);
                        // This JSON is the value the movie, flight and train handlers append to a
                        // matched stored card's source list.
                        String source = gson.toJson(cache.getData());
                        card.addSource(gson.toJson(cache.getData()));

                        // The cache version serves as the scene id and as the key for the scene
                        // name. The first stored setting whose isMatch accepts it supplies the
                        // name. That name must be set before the type checks below, because each
                        // of them tests it.
                        card.setSceneId(cache.getVersion());
                        SceneStore store = SceneStore.getInstance(context);
                        for (SceneSetting setting : store.querySettings()) {
                            if (setting.isMatch(cache.getVersion())) {
                                card.setSceneName(setting.getSceneName());
                                break;
                            }
                        }

                        // Entries with an empty name or an empty value are skipped, so the list
                        // can be shorter than getScenes(). For example, three entries where one
                        // has an empty value give two fields.
                        List<CardField> fields = new ArrayList<>(cache.getScenes().length);
                        CardKeywordMatcher matcher = CardKeywordMatcher.getInstance(context);
                        CardField field;
                        for (SceneCache.Entry entry : cache.getScenes()) {
                            if (TextUtils.isEmpty(entry.getName()) || TextUtils.isEmpty(entry.getValue())) {
                                continue;
                            }
                            field = new CardField();
                            field.setName(entry.getName());
                            field.setText(entry.getValue());
                            fields.add(field);
                        }
                        // Fields are attached before the type checks, because every check reads
                        // them.
                        card.setFields(fields);

                        // Order matters. A travel card whose source holds both flight and train
                        // keywords is checked as a flight first, so it takes the flight path. A
                        // movie scene card that lacks its time and cinema fields falls through to
                        // the later checks.
                        if (isMovieCard(card)) {
                            card = processMovieCard(cache, card, source, store, fields, matcher, target);

                        } else if (isExpressCard(card)) {
                            card = processExpressCard(cache, card, fields, matcher, target);

                        } else if (isFlightCard(card)) {
                            card = processFlightCard(cache, card, source, fields, matcher, target);

                        } else if (isTrainCard(card)) {
                            card = processTrainCard(cache, card, source, fields, matcher, target);

                        } else {
                            // Generic path: each field gets its key-field flag and display index
                            // from the matcher, keyed by scene name, title and field name, and the
                            // base card is then saved as is.
                            Pair<Boolean, Integer> keyword;
                            for (CardField f : fields) {
                                keyword = matcher.matchKeyword(context, card.getSceneName(), card.getTitle(), f.getName());
                                f.setIsKeyField(keyword.first);
                                f.setShowIndex(keyword.second);
                            }
                            persistCard(card, fields);
                        }

                        // The returned card may be the typed instance the handler built, not the
                        // base card made above.
                        return card;
                    }
                });
    }

    /**
     * Copies the base card's title, target, source, scene id, scene name and fields onto an
     * ExpressCard, marks key fields and saves it. Unlike the movie, flight and train handlers, it
     * does not look up earlier cards, so it always saves with state 1.
     */
    private Card processExpressCard(SceneCache cache, Card card, List<CardField> fields, CardKeywordMatcher matcher, String target) {
        Log.w("test", "processExpressCard");
        ExpressCard expreCard = new ExpressCard();
        expreCard.setTimeReceived(System.currentTimeMillis());
        expreCard.setTitle(cache.getKey());
        expreCard.setTarget(target);
        expreCard.addSource(gson.toJson(cache.getData()));

        expreCard.setSceneId(cache.getVersion());
        expreCard.setSceneName(card.getSceneName());

        expreCard.setFields(fields);
        expreCard.setState(1);

        // The express card's time is the current clock, not a date parsed from any field.
        expreCard.setTime(System.currentTimeMillis());

        for (CardField f : fields) {
            Pair<Boolean, Integer> keyword;
            keyword = matcher.matchKeyword(context, expreCard.getSceneName(), expreCard.getTitle(), f.getName());
            //匹配查找卡片关键字
            f.setIsKeyField(keyword.first);
            f.setShowIndex(keyword.second);
        }

        persistCard(expreCard, fields);
        return expreCard;
    }

    /**
     * Builds a MovieCard whose tag joins the time and cinema field texts: time "19:30" and cinema
     * "Grand" give "19:30,Grand". Stored cards with the same scene name and tag are candidates for
     * merging. The result is saved only if the parsed show time is after the base time.
     */
    private Card processMovieCard(SceneCache cache, Card card, String source, SceneStore store, List<CardField> fields, CardKeywordMatcher matcher, String target) {
        Log.w("test", "processMovieCard" );
        MovieCard movieCard = new MovieCard();
        movieCard.setTimeReceived(System.currentTimeMillis());
        movieCard.setTitle(cache.getKey());
        movieCard.setTarget(target);
        movieCard.addSource(gson.toJson(cache.getData()));

        movieCard.setSceneId(cache.getVersion());
        movieCard.setSceneName(card.getSceneName());

        movieCard.setFields(fields);
        String cardMovieTimeText = "";
        String cardMovieNameText = "";

        // Field names are compared case-insensitively against string resources. If a name appears
        // twice, the later field's text wins.
        for (CardField f : fields) {
            if (f.getName().equalsIgnoreCase(context.getString(R.string.card_field_time))) {
                cardMovieTimeText = f.getText();
            } else if (f.getName().equalsIgnoreCase(context.getString(R.string.card_field_cinema))) {
                cardMovieNameText = f.getText();
            }
        }
        movieCard.setTag(cardMovieTimeText + "," + cardMovieNameText);
        movieCard.setState(1);
        // The parsed show time is used both as the card time and in the base-time check further
        // down.
        movieCard.setTime(DateParser.getInstance().parseDate(cardMovieTimeText));
        movieCard.setCinema(cardMovieNameText);

        //检测当前电影卡片是否已经存储
        List<Card> copies = store.queryCards(movieCard.getSceneName(), movieCard.getTag());
        if (!SceneNameExtractor.isEmpty(copies)) {
            //通过对比后确定影片信息是否存在
            for (Card v : copies) {
                // Every candidate is visited without stopping. A same-title candidate gives state
                // 2 and its id, so the save targets that stored row; a candidate with a different
                // title sets state 3.
                if (TextUtils.equals(v.getTitle(), movieCard.getTitle())) {
                    movieCard.setState(2);
                    movieCard.setId(v.getId());

                    // The new source is appended to the stored card's list, and that list is then
                    // set on the movie card, so the saved card carries the earlier sources plus
                    // this one.
                    v.addSource(source);
                    movieCard.setSourceList(v.getSourceList());

                    // New fields are matched to stored ones with indexOf, which relies on
                    // CardField.equals. A matched field takes the stored id, so saving it targets
                    // the existing field row.
                    List<CardField> copyFields = v.getFields();
                    for (CardField f : fields) {
                        //Update field (existing card field)
                        f.setCardId(movieCard.getId());
                        int index = copyFields.indexOf(f);
                        if (index >= 0) {
                            f.setId(copyFields.get(index).getId());
                        }
                    }
                } else {
                    movieCard.setState(3);
                }
            }
        }

        // Only a show time after the one parsed from card_gen_base_time makes the movie card the
        // one saved and returned. Otherwise the base card from createCards is saved with the same
        // fields.
        if (movieCard.getTime() > DateParser.getInstance().parseDate(context.getString(R.string.card_gen_base_time))) {
            card = movieCard;
        }
        Pair<Boolean, Integer> keyword;

        // Key-field marking uses the scene name and title of whichever card was chosen above.
        for (CardField f : fields) {
            keyword = matcher.matchKeyword(context, card.getSceneName(), card.getTitle(), f.getName());
            f.setIsKeyField(keyword.first);
            f.setShowIndex(keyword.second);
        }

        persistCard(card, fields);
        return card;
    }

    /**
     * Builds a TrainCard and searches the last day's stored cards in the same scene for a train
     * card describing the same trip. It compares by train number, then by departure and
     * destination, then by date or order and ticket numbers. The first match is merged by id,
     * sources and field ids. After saving, it reloads the card, copies selected field texts onto
     * its typed properties, updates it and saves the fields again with key-field marks.
     */
    private Card processTrainCard(SceneCache cache, Card card, String source, List<CardField> fields, CardKeywordMatcher matcher, String target) {
        Log.w("test", "processTrainCard" );
        TrainCard trainCard = new TrainCard();
        trainCard.setTimeReceived(System.currentTimeMillis());
        trainCard.setTitle(cache.getKey());
        trainCard.setTarget(target);
        trainCard.addSource(gson.toJson(cache.getData()));

        trainCard.setSceneId(cache.getVersion());
        trainCard.setSceneName(card.getSceneName());

        trainCard.setFields(fields);
        trainCard.setState(1);

        // Empty strings stand for "not present", and every comparison below uses TextUtils.isEmpty
        // on these values.
        String departureText = "";
        String destinationText = "";
        String setOutDateText = "";
        String oderNumberText = "";
        String ticketNumberText = "";

        String trainHumberText = "";

        for (CardField f : fields) {
            if (f.getName().equalsIgnoreCase(context.getString(R.string.card_field_train_number))) {
                trainHumberText = f.getText();
            } else if (f.getName().equalsIgnoreCase(context.getString(R.string.card_field_departure))) {
                departureText = f.getText();
            } else if (f.getName().equalsIgnoreCase(context.getString(R.string.card_field_destination))) {
                destinationText = f.getText();
            } else if (f.getName().equalsIgnoreCase(context.getString(R.string.card_field_setout_date))) {
                setOutDateText = f.getText();
            } else if (f.getName().equalsIgnoreCase(context.getString(R.string.card_field_order_number))) {
                oderNumberText = f.getText();
            } else if (f.getName().equalsIgnoreCase(context.getString(R.string.card_field_ticker_number))) {
                ticketNumberText = f.getText();
            }
        }

        // The tag is the train number text, which is empty if the message has no such field.
        trainCard.setTag(trainHumberText);

        // The window is 24 * 3600 * 1000 = 86,400,000 ms, which fits in int arithmetic. Only cards
        // received at most one day before this card's receive time are candidates.
        long lastTime = trainCard.getTimeReceived() - 24 * 3600 * 1000;
        //检测当前火车卡片是否已经存储
        List<Card> cardList = SceneStore.getInstance(context).queryCardsSince(trainCard.getSceneName(), lastTime);
        Card existCard = null;
        //通过对比后确定车票信息是否存在
        if (!SceneNameExtractor.isEmpty(cardList)) {
            // The first candidate that satisfies a rule is taken and the loop breaks. Candidates
            // that fail every rule are passed over without effect.
            for (Card card1 : cardList) {

                Log.w("test", "开始对比卡片，新卡片为:" + card);
                Log.w("test", "开始对比卡片，旧卡片为:" + card1);

                // Other cards from the same travel scene, such as flight cards, are never merged
                // with a train card.
                if (!isTrainCard(card1)) {
                    continue;
                }
                String orginTrainHumberText = "";
                String orginDepartureText = "";
                String orginDestinationText = "";
                String orginSetOutDateText = "";
                String orginOderNumberText = "";
                String orginTicketNumberText = "";

                // Pulls the same six values from the stored card, using the same resource names as
                // for the new card.
                for (CardField f : card1.getFields()) {
                    if (f.getName().equalsIgnoreCase(context.getString(R.string.card_field_train_number))) {
                        orginTrainHumberText = f.getText();
                    } else if (f.getName().equalsIgnoreCase(context.getString(R.string.card_field_departure))) {
                        orginDepartureText = f.getText();
                    } else if (f.getName().equalsIgnoreCase(context.getString(R.string.card_field_destination))) {
                        orginDestinationText = f.getText();
                    } else if (f.getName().equalsIgnoreCase(context.getString(R.string.card_field_setout_date))) {
                        orginSetOutDateText = f.getText();
                    } else if (f.getName().equalsIgnoreCase(context.getString(R.string.card_field_order_number))) {
                        orginOderNumberText = f.getText();
                    } else if (f.getName().equalsIgnoreCase(context.getString(R.string.card_field_ticker_number))) {
                        orginTicketNumberText = f.getText();
                    }
                }
                //如果车次号都存在
                if (!TextUtils.isEmpty(orginTrainHumberText) && !TextUtils.isEmpty(trainHumberText)) {
                    // Numbers count as the same if they are equal or if either contains the other,
                    // so "G12" and "G123" pass, while "G12" and "D45" move on to the next
                    // candidate.
                    Log.w("test", "车次号都不为空");
                    //如果车次号不同，并且互不包含
                    if (!TextUtils.equals(trainHumberText, orginTrainHumberText) && !trainHumberText.contains(orginTrainHumberText) && !orginTrainHumberText.contains(trainHumberText)) {
                        Log.w("test", "都有车次号且不相同");
                        continue;
                    } else if (!TextUtils.isEmpty(setOutDateText) && !TextUtils.isEmpty(orginSetOutDateText)) {
                        // With the same number and a set-out date on both sides, a match needs
                        // equal date text or equal parsed dates.
                        Log.w("test", "都有车次号，且相同；都有出发地");
                        // When both dates are present but differ, only a new card whose title is
                        // one of the four delayed, cancelled, order-cancelled or changed resources
                        // still merges.
                        if (TextUtils.equals(setOutDateText, orginSetOutDateText)
                                || DateParser.getInstance().parseDate(setOutDateText) == DateParser.getInstance().parseDate(orginSetOutDateText)
                        ) {
                            Log.w("test", "都有车次号，且相同；都有出发地且相同；都有出发日期且相同");
                            existCard = card1;
                            break;
                        } else {
                            //出发时间不同，提示延误，延误的话是提示还是更新，都需要作为同一张卡片进行处理
                            if (card.getTitle().equals(context.getString(R.string.card_title_train_delayed))
                                    || card.getTitle().equals(context.getString(R.string.card_title_train_cancel))
                                    || card.getTitle().equals(context.getString(R.string.card_title_order_cancel))
                                    || card.getTitle().equals(context.getString(R.string.card_title_train_changed))) {
                                Log.w("test", "类型是延误、取消、退票或者变更");
                                existCard = card1;
                                break;
                            }
                        }
                    } else {
                        Log.w("test", "都有车次号且相同；出发地不同");
                        // With the same number but a date missing on either side, the cards merge
                        // on equal order numbers, else on equal ticket numbers, else when neither
                        // pair can be compared. Two different order numbers present on both sides
                        // block this last rule, and so do two different ticket numbers.
                        if (!TextUtils.isEmpty(oderNumberText) && !TextUtils.isEmpty(orginOderNumberText) && TextUtils.equals(oderNumberText, orginOderNumberText)) {
                            existCard = card1;
                            Log.w("test", "都有车次号且相同；出发地不同；都有订单号且相同");
                            break;
                        } else if (!TextUtils.isEmpty(ticketNumberText) && !TextUtils.isEmpty(orginTicketNumberText) && TextUtils.equals(ticketNumberText, orginTicketNumberText)) {
                            existCard = card1;
                            Log.w("test", "都有车次号且相同；出发地不同；都有票号且相同");
                            break;
                        } else if ((TextUtils.isEmpty(ticketNumberText) || TextUtils.isEmpty(orginTicketNumberText))
                                && (TextUtils.isEmpty(oderNumberText) || TextUtils.isEmpty(orginOderNumberText))) {
                            existCard = card1;
                            Log.w("test", "都有车次号且相同；出发地不同；没有(或只有一个有)订单号和没有（或只有一个有）票号");
                            break;
                        }
                    }
                    //如果车次号不都存在
                } else {
                    // Without a train number on both sides, the decision rests on places first,
                    // checked through the airport checker rather than by exact text.
                    Log.w("test", "没有车次号（或只有一个有）；出发地:" + departureText + "," + orginDepartureText);
                    Log.w("test", "没有车次号（或只有一个有）；目的地:" + destinationText + "," + orginDestinationText);
                    //如果出发地都存在
                    if (!TextUtils.isEmpty(departureText) && !TextUtils.isEmpty(orginDepartureText)) {
                        //出发地城市不同
                        if (!cityMatcher.isRelated(departureText, orginDepartureText)) {
                            // Unrelated departures rule this candidate out at once. Related
                            // departures still need related destinations, present on both sides,
                            // to go further.
                            continue;
                        }
                        //如果目的地都存在并且相同
                        if (!TextUtils.isEmpty(destinationText) && !TextUtils.isEmpty(orginDestinationText)
                                && cityMatcher.isRelated(destinationText, orginDestinationText)) {
                            // With related places on both sides, the same date rule applies as
                            // with train numbers, including the exception for delay, cancel and
                            // change titles.
                            Log.w("test", "都有出发地和目的地且相同");
                            //出发地和目的地都相同，对比出发日期
                            if (!TextUtils.isEmpty(setOutDateText) && !TextUtils.isEmpty(orginSetOutDateText)) {
                                Log.w("test", "都有出行日期");
                                if (TextUtils.equals(setOutDateText, orginSetOutDateText)
                                        || DateParser.getInstance().parseDate(setOutDateText) == DateParser.getInstance().parseDate(orginSetOutDateText)
                                ) {
                                    Log.w("test", "出行日期相同");
                                    existCard = card1;
                                    break;
                                } else {
                                    //出发时间不同，提示延误，延误的话是提示还是更新，都需要作为同一张卡片进行处理
                                    if (card.getTitle().equals(context.getString(R.string.card_title_train_delayed))
                                            || card.getTitle().equals(context.getString(R.string.card_title_train_cancel))
                                            || card.getTitle().equals(context.getString(R.string.card_title_order_cancel))
                                            || card.getTitle().equals(context.getString(R.string.card_title_train_changed))) {
                                        Log.w("test", "类型是延误、取消、退票或者变更");
                                        existCard = card1;
                                        break;
                                    }
                                }
                            } else {
                                Log.w("test", "没有出行日期");
                                // With no date on one side, this rule is stricter than the one
                                // used when both cards carry a train number. The fallback merge
                                // needs all four order and ticket values to be empty, not just one
                                // value from each pair.
                                if (!TextUtils.isEmpty(oderNumberText) && !TextUtils.isEmpty(orginOderNumberText) && TextUtils.equals(oderNumberText, orginOderNumberText)) {
                                    existCard = card1;
                                    Log.w("test", "都有订单号且相同");
                                    break;
                                } else if (!TextUtils.isEmpty(ticketNumberText) && !TextUtils.isEmpty(orginTicketNumberText) && TextUtils.equals(ticketNumberText, orginTicketNumberText)) {
                                    existCard = card1;
                                    Log.w("test", "都有票号且相同");
                                    break;
                                } else if (TextUtils.isEmpty(ticketNumberText) && TextUtils.isEmpty(orginTicketNumberText) && TextUtils.isEmpty(oderNumberText) && TextUtils.isEmpty(orginOderNumberText)) {
                                    existCard = card1;
                                    Log.w("test", "都没有订单号也都没有票号");
                                    break;
                                }
                            }
                        }
                        //如果两者出发地一者存在一者不存在
                    } else {
                        // With a departure missing on either side, only dates or identifiers
                        // decide. Differing dates never merge here, whatever the title.
                        Log.w("test", "没有车次号（或只有一个有）；没有出发地或者目的地");
                        //出发地不都存在，对比出发日期
                        if (!TextUtils.isEmpty(setOutDateText) && !TextUtils.isEmpty(orginSetOutDateText)) {
                            Log.w("test", "都有出行日期");
                            if (TextUtils.equals(setOutDateText, orginSetOutDateText)
                                    || DateParser.getInstance().parseDate(setOutDateText) == DateParser.getInstance().parseDate(orginSetOutDateText)
                            ) {
                                Log.w("test", "都有出行日期且相同");
                                existCard = card1;
                                break;
                            }
                        } else {
                            Log.w("test", "没有出行日期");
                            if (!TextUtils.isEmpty(oderNumberText) && !TextUtils.isEmpty(orginOderNumberText) && TextUtils.equals(oderNumberText, orginOderNumberText)) {
                                existCard = card1;
                                Log.w("test", "都有订单号且相同");
                                break;
                            } else if (!TextUtils.isEmpty(ticketNumberText) && !TextUtils.isEmpty(orginTicketNumberText) && TextUtils.equals(ticketNumberText, orginTicketNumberText)) {
                                existCard = card1;
                                Log.w("test", "都有票号且相同");
                                break;
                            } else if (TextUtils.isEmpty(ticketNumberText) && TextUtils.isEmpty(orginTicketNumberText) && TextUtils.isEmpty(oderNumberText) && TextUtils.isEmpty(orginOderNumberText)) {
                                existCard = card1;
                                Log.w("test", "都没有订单号也都没有票号");
                                break;
                            }
                        }
                    }
                }
            }
        }

        // A merge gives state 2 when the stored title equals the new one, and 3 otherwise, for
        // example when a delay notice merges into a booking card.
        if (existCard != null) {
            existCard.refresh();
            existCard.resetFields();

            if (TextUtils.equals(existCard.getTitle(), trainCard.getTitle())) {
                trainCard.setState(2);
            } else {
                trainCard.setState(3);
            }

            trainCard.setId(existCard.getId());
            // The new source is appended to the stored card's list, and that list is carried onto
            // the train card so that its save keeps every earlier source.
            existCard.addSource(source);
            trainCard.setSourceList(existCard.getSourceList());

            List<CardField> copyFields = existCard.getFields();
            for (CardField f : fields) {
                //Update field (existing card field)
                f.setCardId(trainCard.getId());
                // A matched field takes the stored field's id. If the stored text contains the new
                // text, the longer stored text is kept: stored "Beijing South" with new "Beijing"
                // stays "Beijing South".
                int index = copyFields.indexOf(f);
                if (index >= 0) {
                    CardField field = copyFields.get(index);
                    f.setId(field.getId());
                    if (field.getText().contains(f.getText())) {
                        f.setText(field.getText());
                    }
                }
            }
        }

        // The save must come first, because persistCard copies the card's id onto each field, and
        // the reload below reads the stored state.
        persistCard(trainCard, fields);

        //更新城市和车次字段
        trainCard.refresh();
        // The fields are read again after the save, so the typed properties come from what is
        // stored, not from the message alone.
        trainCard.resetFields();

        String cardTimeText = "";

        // The field names tested are card_field_flight, card_field_departure and
        // card_field_setout_time. Where none matches, the number and departure collected earlier
        // stay, and the time text stays empty.
        for (CardField f : trainCard.getFields()) {
            if (f.getName().equalsIgnoreCase(context.getString(R.string.card_field_flight))) {
                trainHumberText = f.getText();
            } else if (f.getName().equalsIgnoreCase(context.getString(R.string.card_field_departure))) {
                departureText = f.getText();
            } else if (f.getName().equalsIgnoreCase(context.getString(R.string.card_field_setout_time))) {
                cardTimeText = f.getText();
            }
        }

        trainCard.setTag(trainHumberText);
        trainCard.setTrainNumber(trainHumberText);
        trainCard.setDeparture(departureText);

        // The set-out time is parsed from the set-out time field, not from the set-out date used
        // for matching above.
        trainCard.setSetOutTime(DateParser.getInstance().parseDate(cardTimeText));
        trainCard.update();
        trainCard.resetFields();

        Pair<Boolean, Integer> keyword;

        // Key-field flags and display indexes are recomputed on the reloaded fields, and the loop
        // logs each field.
        for (CardField f : trainCard.getFields()) {

            keyword = matcher.matchKeyword(context, trainCard.getSceneName(), trainCard.getTitle(), f.getName());
            f.setIsKeyField(keyword.first);
            f.setShowIndex(keyword.second);

            Log.w("test","card field:"+f);
        }
        // This second field save is what stores the key-field marks, because persistCard ran
        // before they were set.
        SceneStore.getInstance(context).saveCardFields(trainCard.getFields());
        return trainCard;
    }

    /**
     * Builds a FlightCard using the same search window, matching rules and merge steps as
     * processTrainCard. It keys on the card_field_flight field instead of the train number, and it
     * checks the flight delayed, cancelled and changed title resources plus order-cancelled.
     */
    private Card processFlightCard(SceneCache cache, Card card, String source, List<CardField> fields, CardKeywordMatcher matcher, String target) {
        Log.w("test", "processFlightCard");
        FlightCard flightCard = new FlightCard();
        flightCard.setTimeReceived(System.currentTimeMillis());
        flightCard.setTitle(cache.getKey());
        flightCard.setTarget(target);
        flightCard.addSource(gson.toJson(cache.getData()));

        flightCard.setSceneId(cache.getVersion());
        flightCard.setSceneName(card.getSceneName());

        flightCard.setFields(fields);
        flightCard.setState(1);

        // Empty strings mean "absent"; every comparison below tests them with TextUtils.isEmpty.
        String departureText = "";
        String destinationText = "";
        String setOutDateText = "";
        String oderNumberText = "";
        String ticketNumberText = "";

        String flightHumberText = "";


        for (CardField f : fields) {
            if (f.getName().equalsIgnoreCase(context.getString(R.string.card_field_flight))) {
                flightHumberText = f.getText();
            } else if (f.getName().equalsIgnoreCase(context.getString(R.string.card_field_departure))) {
                departureText = f.getText();
            } else if (f.getName().equalsIgnoreCase(context.getString(R.string.card_field_destination))) {
                destinationText = f.getText();
            } else if (f.getName().equalsIgnoreCase(context.getString(R.string.card_field_setout_date))) {
                setOutDateText = f.getText();
            } else if (f.getName().equalsIgnoreCase(context.getString(R.string.card_field_order_number))) {
                oderNumberText = f.getText();
            } else if (f.getName().equalsIgnoreCase(context.getString(R.string.card_field_ticker_number))) {
                ticketNumberText = f.getText();
            }
        }

        // The tag is the flight number text, which is empty if the message has no flight field.
        flightCard.setTag(flightHumberText);

        // The 86,400,000 ms window limits candidates to cards received within one day before this
        // one.
        long lastTime = flightCard.getTimeReceived() - 24 * 3600 * 1000;
        //检测当前飞机卡片是否已经存储
        List<Card> cardList = SceneStore.getInstance(context).queryCardsSince(flightCard.getSceneName(), lastTime);
        Card existCard = null;
        //通过对比后确定航班信息是否存在
        if (!SceneNameExtractor.isEmpty(cardList)) {
            for (Card card1 : cardList) {

                Log.w("test", "开始对比卡片，新卡片为:" + card);
                Log.w("test", "开始对比卡片，旧卡片为:" + card1);

                // Only stored flight cards are compared, so a train card in the same travel scene
                // is never merged into a flight.
                if (!isFlightCard(card1)) {
                    continue;
                }
                String orginFlightHumberText = "";
                String orginDepartureText = "";
                String orginDestinationText = "";
                String orginSetOutDateText = "";
                String orginOderNumberText = "";
                String orginTicketNumberText = "";

                for (CardField f : card1.getFields()) {
                    if (f.getName().equalsIgnoreCase(context.getString(R.string.card_field_flight))) {
                        orginFlightHumberText = f.getText();
                    } else if (f.getName().equalsIgnoreCase(context.getString(R.string.card_field_departure))) {
                        orginDepartureText = f.getText();
                    } else if (f.getName().equalsIgnoreCase(context.getString(R.string.card_field_destination))) {
                        orginDestinationText = f.getText();
                    } else if (f.getName().equalsIgnoreCase(context.getString(R.string.card_field_setout_date))) {
                        orginSetOutDateText = f.getText();
                    } else if (f.getName().equalsIgnoreCase(context.getString(R.string.card_field_order_number))) {
                        orginOderNumberText = f.getText();
                    } else if (f.getName().equalsIgnoreCase(context.getString(R.string.card_field_ticker_number))) {
                        orginTicketNumberText = f.getText();
                    }
                }
                //如果航班号都存在
                if (!TextUtils.isEmpty(orginFlightHumberText) && !TextUtils.isEmpty(flightHumberText)) {
                    // Flight numbers match when equal or when either contains the other. A
                    // non-matching pair skips to the next candidate.
                    Log.w("test", "航班号都不为空");
                    //如果航班号不同，并且互不包含
                    if (!TextUtils.equals(flightHumberText, orginFlightHumberText) && !flightHumberText.contains(orginFlightHumberText) && !orginFlightHumberText.contains(flightHumberText)) {
                        Log.w("test", "都有航班号且不相同");
                        continue;
                    } else if (!TextUtils.isEmpty(setOutDateText) && !TextUtils.isEmpty(orginSetOutDateText)) {
                        // With matching numbers and dates on both sides, equal text or equal
                        // parsed dates merge. Otherwise only the four delay, cancel, order-cancel
                        // and change titles merge.
                        Log.w("test", "都有航班号，且相同；都有出发地");
                        if (TextUtils.equals(setOutDateText, orginSetOutDateText)
                                        || DateParser.getInstance().parseDate(setOutDateText) == DateParser.getInstance().parseDate(orginSetOutDateText)
                                ) {
                            Log.w("test", "都有航班号，且相同；都有出发地且相同；都有出发日期且相同");
                            existCard = card1;
                            break;
                        } else {
                            //出发时间不同，提示延误，延误的话是提示还是更新，都需要作为同一张卡片进行处理
                            if (card.getTitle().equals(context.getString(R.string.card_title_flight_delayed))
                                            || card.getTitle().equals(context.getString(R.string.card_title_flight_cancel))
                                            || card.getTitle().equals(context.getString(R.string.card_title_order_cancel))
                                            || card.getTitle().equals(context.getString(R.string.card_title_flight_changed))) {
                                Log.w("test", "类型是延误、取消、退票或者变更");
                                existCard = card1;
                                break;
                            }
                        }
                    } else {
                        Log.w("test", "都有航班号且相同；出发地不同");
                        // With matching numbers and a date missing on either side, the cards merge
                        // on equal order or ticket numbers, or when neither pair is present on
                        // both sides.
                        if (!TextUtils.isEmpty(oderNumberText) && !TextUtils.isEmpty(orginOderNumberText) && TextUtils.equals(oderNumberText, orginOderNumberText)) {
                            existCard = card1;
                            Log.w("test", "都有航班号且相同；出发地不同；都有订单号且相同");
                            break;
                        } else if (!TextUtils.isEmpty(ticketNumberText) && !TextUtils.isEmpty(orginTicketNumberText) && TextUtils.equals(ticketNumberText, orginTicketNumberText)) {
                            existCard = card1;
                            Log.w("test", "都有航班号且相同；出发地不同；都有票号且相同");
                            break;
                        } else if ((TextUtils.isEmpty(ticketNumberText) || TextUtils.isEmpty(orginTicketNumberText))
                                        && (TextUtils.isEmpty(oderNumberText) || TextUtils.isEmpty(orginOderNumberText))) {
                            existCard = card1;
                            Log.w("test", "都有航班号且相同；出发地不同；没有(或只有一个有)订单号和没有（或只有一个有）票号");
                            break;
                        }
                    }
                    //如果航班号不都存在
                } else {
                    Log.w("test", "没有航班号（或只有一个有）；出发地:" + departureText + "," + orginDepartureText);
                    Log.w("test", "没有航班号（或只有一个有）；目的地:" + destinationText + "," + orginDestinationText);
                    //如果出发地都存在
                    if (!TextUtils.isEmpty(departureText) && !TextUtils.isEmpty(orginDepartureText)) {
                        // Unrelated departures end this candidate. Related departures also need
                        // related destinations present on both sides to reach the date test.
                        if (!cityMatcher.isRelated(departureText,orginDepartureText)) {
                            continue;
                        }
                        //如果目的地都存在并且相同
                        if (!TextUtils.isEmpty(destinationText) && !TextUtils.isEmpty(orginDestinationText)
                                        && cityMatcher.isRelated(destinationText,orginDestinationText)) {
                            Log.w("test", "都有出发地和目的地且相同");
                            //出发地和目的地都相同，对比出发日期
                            if (!TextUtils.isEmpty(setOutDateText) && !TextUtils.isEmpty(orginSetOutDateText)) {
                                Log.w("test", "都有出行日期");
                                if (TextUtils.equals(setOutDateText, orginSetOutDateText)
                                                || DateParser.getInstance().parseDate(setOutDateText) == DateParser.getInstance().parseDate(orginSetOutDateText)
                                        ) {
                                    Log.w("test", "出行日期相同");
                                    existCard = card1;
                                    break;
                                } else {
                                    //出发时间不同，提示延误，延误的话是提示还是更新，都需要作为同一张卡片进行处理
                                    if (card.getTitle().equals(context.getString(R.string.card_title_flight_delayed))
                                                    || card.getTitle().equals(context.getString(R.string.card_title_flight_cancel))
                                                    || card.getTitle().equals(context.getString(R.string.card_title_order_cancel))
                                                    || card.getTitle().equals(context.getString(R.string.card_title_flight_changed))) {
                                        Log.w("test", "类型是延误、取消、退票或者变更");
                                        existCard = card1;
                                        break;
                                    }
                                }
                            }else{
                                Log.w("test", "没有出行日期");
                                // With no date on one side, the fallback merge here needs all four
                                // order and ticket values empty.
                                if (!TextUtils.isEmpty(oderNumberText) && !TextUtils.isEmpty(orginOderNumberText) && TextUtils.equals(oderNumberText, orginOderNumberText)) {
                                    existCard = card1;
                                    Log.w("test", "都有订单号且相同");
                                    break;
                                } else if (!TextUtils.isEmpty(ticketNumberText) && !TextUtils.isEmpty(orginTicketNumberText) && TextUtils.equals(ticketNumberText, orginTicketNumberText)) {
                                    existCard = card1;
                                    Log.w("test", "都有票号且相同");
                                    break;
                                } else if (TextUtils.isEmpty(ticketNumberText) && TextUtils.isEmpty(orginTicketNumberText) && TextUtils.isEmpty(oderNumberText) && TextUtils.isEmpty(orginOderNumberText)) {
                                    existCard = card1;
                                    Log.w("test", "都没有订单号也都没有票号");
                                    break;
                                }
                            }
                        }
                        //如果两者出发地一者存在一者不存在
                    } else {
                        // A departure missing on either side leaves only the date, or order and
                        // ticket numbers, to decide, with no exception for delay titles.
                        Log.w("test", "没有航班号（或只有一个有）；没有出发地或者目的地");
                        //出发地不都存在，对比出发日期
                        if (!TextUtils.isEmpty(setOutDateText) && !TextUtils.isEmpty(orginSetOutDateText)) {
                            Log.w("test", "都有出行日期");
                            if (TextUtils.equals(setOutDateText, orginSetOutDateText)
                                            || DateParser.getInstance().parseDate(setOutDateText) == DateParser.getInstance().parseDate(orginSetOutDateText)
                                    ) {
                                Log.w("test", "都有出行日期且相同");
                                existCard = card1;
                                break;
                            }
                        } else {
                            Log.w("test", "没有出行日期");
                            if (!TextUtils.isEmpty(oderNumberText) && !TextUtils.isEmpty(orginOderNumberText) && TextUtils.equals(oderNumberText, orginOderNumberText)) {
                                existCard = card1;
                                Log.w("test", "都有订单号且相同");
                                break;
                            } else if (!TextUtils.isEmpty(ticketNumberText) && !TextUtils.isEmpty(orginTicketNumberText) && TextUtils.equals(ticketNumberText, orginTicketNumberText)) {
                                existCard = card1;
                                Log.w("test", "都有票号且相同");
                                break;
                            } else if (TextUtils.isEmpty(ticketNumberText) && TextUtils.isEmpty(orginTicketNumberText) && TextUtils.isEmpty(oderNumberText) && TextUtils.isEmpty(orginOderNumberText)) {
                                existCard = card1;
                                Log.w("test", "都没有订单号也都没有票号");
                                break;
                            }
                        }
                    }
                }
            }
        }

        if (existCard != null) {
            existCard.refresh();
            existCard.resetFields();

            // State 2 means the stored card has the same title; 3 means a different title merged
            // into it.
            if (TextUtils.equals(existCard.getTitle(), flightCard.getTitle())) {
                flightCard.setState(2);
            } else {
                flightCard.setState(3);
            }

            flightCard.setId(existCard.getId());
            existCard.addSource(source);
            flightCard.setSourceList(existCard.getSourceList());

            List<CardField> copyFields = existCard.getFields();
            for (CardField f : fields) {
                //Update field (existing card field)
                f.setCardId(flightCard.getId());
                // Matched fields take the stored id. When the stored text contains the new text,
                // the stored, longer text is kept.
                int index = copyFields.indexOf(f);
                if (index >= 0) {
                    CardField field = copyFields.get(index);
                    f.setId(field.getId());
                    if (field.getText().contains(f.getText())) {
                        f.setText(field.getText());
                    }
                }
            }
        }

        // Saving first gives the fields the card id before the card is reloaded below.
        persistCard(flightCard, fields);

        //更新城市和航班字段
        flightCard.refresh();
        flightCard.resetFields();

        String cardTimeText = "";

        // After the reload, the flight number, departure and set-out time text are read from the
        // stored fields.
        for (CardField f : flightCard.getFields()) {
            if (f.getName().equalsIgnoreCase(context.getString(R.string.card_field_flight))) {
                flightHumberText = f.getText();
            } else if (f.getName().equalsIgnoreCase(context.getString(R.string.card_field_departure))) {
                departureText = f.getText();
            } else if (f.getName().equalsIgnoreCase(context.getString(R.string.card_field_setout_time))) {
                cardTimeText = f.getText();
            }
        }

        flightCard.setTag(flightHumberText);
        flightCard.setFlightNumber(flightHumberText);
        flightCard.setDeparture(departureText);

        // The set-out time comes from the set-out time field, not from the set-out date used when
        // matching.
        flightCard.setSetOutTime(DateParser.getInstance().parseDate(cardTimeText));
        flightCard.update();
        flightCard.resetFields();

        Pair<Boolean, Integer> keyword;

        for (CardField f : flightCard.getFields()) {

            keyword = matcher.matchKeyword(context, flightCard.getSceneName(), flightCard.getTitle(), f.getName());
            f.setIsKeyField(keyword.first);
            f.setShowIndex(keyword.second);

            Log.w("test","card field:"+f);
        }

        // The key-field marks set in the loop above reach storage only through this second save.
        SceneStore.getInstance(context).saveCardFields(flightCard.getFields());
        return flightCard;
    }

    /**
     * A movie card needs the scene name "movie" and a count of exactly 2 among the non-empty time
     * and cinema fields. One of each counts, but so do two time fields with no cinema field; three
     * such fields fail.
     */
    private boolean isMovieCard(Card card) {
        boolean isMovieCard = false;

        if (card != null && !SceneNameExtractor.isEmpty(card.getFields())) {
            if (card.getSceneName().equalsIgnoreCase("movie")) {

                int field_time_num = 0;
                for (CardField field : card.getFields()) {
                    if (TextUtils.isEmpty(field.getName()) || TextUtils.isEmpty(field.getText())) {
                        continue;
                    }
                    if (field.getName().equalsIgnoreCase(context.getString(R.string.card_field_time))) {
                        field_time_num += 1;
                    } else if (field.getName().equalsIgnoreCase(context.getString(R.string.card_field_cinema))) {
                        field_time_num += 1;
                    }
                }
                if (field_time_num == 2) {
                    isMovieCard = true;
                }
            }
        }
        return isMovieCard;
    }

    /**
     * Express needs the scene name "express" and a title equal to card_title_new_package, both
     * compared case-insensitively, and at least one field.
     */
    private boolean isExpressCard(Card card) {
        boolean isExpressCard = false;
        if (card != null && !SceneNameExtractor.isEmpty(card.getFields())) {
            if (card.getSceneName().equalsIgnoreCase("express")) {
                if (card.getTitle().equalsIgnoreCase(context.getString(R.string.card_title_new_package))) {
                    isExpressCard = true;
                }
            }
        }
        return isExpressCard;
    }


    /**
     * Train needs the scene name "travel" and a source containing at least one of five fixed
     * keywords. Stored cards are tested the same way when they are filtered during matching.
     */
    private boolean isTrainCard(Card card) {
        boolean isTrainCard = false;
        if (card != null && !SceneNameExtractor.isEmpty(card.getFields())) {
            if (card.getSceneName().equalsIgnoreCase("travel")) {
                if (card.getSource().contains("铁路") ||
                        card.getSource().contains("火车") ||
                        card.getSource().contains("车次") ||
                        card.getSource().contains("列车") ||
                        card.getSource().contains("车票")) {
                    isTrainCard = true;
                }
            }
        }
        return isTrainCard;
    }

    /**
     * Flight needs the scene name "travel" and a source containing at least one of five fixed
     * keywords. createCards checks this before the train test.
     */
    private boolean isFlightCard(Card card) {
        boolean isFlightCard = false;
        if (card != null && !SceneNameExtractor.isEmpty(card.getFields())) {
            if (card.getSceneName().equalsIgnoreCase("travel")) {

                if (card.getSource().contains("航班") ||
                        card.getSource().contains("航旅") ||
                        card.getSource().contains("航空") ||
                        card.getSource().contains("机场") ||
                        card.getSource().contains("机票")) {
                    isFlightCard = true;
                }
            }
        }
        return isFlightCard;
    }

    /**
     * The card is saved before its fields because each field's card id is copied from card.getId()
     * after that save. The fields are then saved as one list.
     */
    private void persistCard(Card card, List<CardField> fields) {
        SceneStore.getInstance(context).saveCard(card);

        for (CardField field : fields) {
            field.setCardId(card.getId());
        }
        SceneStore.getInstance(context).saveCardFields(fields);

        Logger.debug("Card has been saved to database. " + card.toString());
    }


    /**
     * Delegates to SceneStore and returns its Observable unchanged; the store decides the
     * threading.
     */
    public Observable<List<Card>> getCardsByScene(String sceneName) {
        return SceneStore.getInstance(context).queryCardsAsync(sceneName);
    }

    /**
     * Lists every stored scene setting through SceneStore's asynchronous query.
     */
    public Observable<List<SceneSetting>> getSceneSettings() {
        return SceneStore.getInstance(context).querySettingsAsync();
    }

    public Observable<Void> saveSceneSetting(SceneSetting setting) {
        return SceneStore.getInstance(context).saveSettingAsync(setting);
    }

    /**
     * Despite the name, this deletes the card: a list's delete button reaches it through the
     * presenters' saveCard and removeCard.
     */
    public Observable<Void> saveCard(Card card) {
        return SceneStore.getInstance(context).deleteCardAsync(card);
    }

    /**
     * Looks up the setting linked to a card; the lookup is made by SceneStore.
     */
    public Observable<SceneSetting> getSceneSettingOf(Card card) {
        return SceneStore.getInstance(context).querySettingForCard(card);
    }

    /**
     * Package-private, unlike the other pass-throughs, so only code in this package can remove a
     * setting through the manager.
     */
    Observable<Void> deleteSceneSetting(SceneSetting setting) {
        return SceneStore.getInstance(context).deleteSettingAsync(setting);
    }

    /**
     * Calls SceneStore.markRead for the scene; countCardsByScene and countAllCards count unread
     * cards.
     */
    public Observable<Void> deleteCardsByScene(String sceneName) {
        return SceneStore.getInstance(context).markRead(sceneName);
    }

    /**
     * Searches cards by target text through SceneStore's asynchronous search.
     */
    public Observable<List<Card>> getCardsByTarget(String target) {
        return SceneStore.getInstance(context).searchCardsAsync(target);
    }

    /**
     * Runs synchronously on the caller's thread and returns the unread count for one scene.
     */
    public long countCardsByScene(String sceneName) {
        return SceneStore.getInstance(context).countUnreadForScene(sceneName);
    }

    /**
     * Runs synchronously on the caller's thread and returns the unread count across all scenes.
     */
    public long countAllCards() {
        return SceneStore.getInstance(context).countUnreadAll();
    }
}
