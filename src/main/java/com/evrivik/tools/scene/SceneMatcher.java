/*
 * Classifies an object by running weighted JSON rules against its Gson serialization and reporting
 * which template matched. getVersion() loads the rules: it reads the records from getData(),
 * parses each record's content into a WeightedScene, groups them by record key in rulesByKey and,
 * once the stream completes, sorts each group by descending weight. match() takes one group, walks
 * each rule's Condition tree over the data's JSON with JsonPath, and emits a SceneCache filled
 * from the first rule that matches, or null. Until rulesByKey is filled, match() finds no rules
 * and emits null.
 */
package com.evrivik.tools.scene;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import com.evrivik.tools.common.text.StringUtils;
import com.evrivik.tools.scene.cache.SceneCache;
import com.evrivik.tools.scene.cache.SceneRecord;
import com.jayway.jsonpath.JsonPath;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Desc: Matches data against the scene rules loaded from {@link #getData()}.
 */
public abstract class SceneMatcher<T> {

    /**
     * Higher weights sort first: for weights 5 and 2, compare(five, two) returns 2 - 5 = -3, so
     * the weight-5 rule comes ahead.
     */
    private Comparator<WeightedScene> comparator = new Comparator<WeightedScene>() {
        @Override
        public int compare(WeightedScene lhs, WeightedScene rhs) {
            return compareWeights(lhs, rhs);
        }

        public int compareWeights(WeightedScene lhs, WeightedScene rhs) {
            return rhs.getWeight() - lhs.getWeight();
        }
    };

    /**
     * HTML escaping is off, so characters such as < and = stay literal in the JSON that the rules'
     * regexes and keywords are tested against.
     */
    protected Gson gson;
    /**
     * Rule lists keyed by SceneRecord key; records are appended in arrival order while loading,
     * and each list is sorted only when the record stream completes.
     */
    private Map<String, List<WeightedScene>> rulesByKey;

    public SceneMatcher() {
        this.gson = new GsonBuilder().disableHtmlEscaping().create();
        this.rulesByKey = new HashMap<>();
    }

    protected abstract Observable<SceneRecord> getData();

    public void getVersion() {
        // Clearing first makes each call a full reload rather than a merge with the earlier rules.
        rulesByKey.clear();

        Observable<SceneRecord> records = getData();
        // Records are indexed in doOnNext, before the subscriber sees them, so the map is complete
        // by the time doOnCompleted runs the sort.
        records.doOnNext(new Action1<SceneRecord>() {
            @Override
            public void call(SceneRecord sceneRecord) {
                index(sceneRecord);
            }

            public void index(SceneRecord sceneRecord) {
                List<WeightedScene> rules = rulesByKey.get(sceneRecord.getKey());
                if (rules == null) {
                    rules = new ArrayList<>();
                    rulesByKey.put(sceneRecord.getKey(), rules);
                }

                // The content is a JSON object with node, weight and template members; for
                // example, weight 5 with a node of type 0 whose value has a field and a keyword.
                WeightedScene rule = gson.fromJson(sceneRecord.getContent(), WeightedScene.class);
                rules.add(rule);
            }
        }).doOnCompleted(new Action0() {
            @Override
            public void call() {
                // The sort runs only on normal completion; if parsing throws, the stream ends in
                // the empty onError and the loaded lists stay in arrival order.
                getKey();
            }
        }).subscribe(new Subscriber<SceneRecord>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(SceneRecord sceneRecord) {
                index(sceneRecord);
            }

            public void index(SceneRecord sceneRecord) {

            }
        });
    }

    public Observable<SceneCache<T>> match(final String key, final T data) {
        // The data is serialized once, when match() is called, while the rule lookup runs again on
        // each subscription.
        final String json = gson.toJson(data);

        return Observable.create(new Observable.OnSubscribe<SceneCache<T>>() {
            @Override
            public void call(Subscriber<? super SceneCache<T>> subscriber) {
                try {
                    boolean matched = false;
                    // If no rules exist for the key, iterable is null, the loop is skipped and
                    // null is emitted rather than an error.
                    Iterable<WeightedScene> iterable = rulesByKey.get(key);

                    SceneCache<T> cached = new SceneCache<T>();
                    cached.setData(data);

                    // rules are sorted by weight, the first matching one wins
                    if (iterable != null) {
                        for (WeightedScene entry : iterable) {
                            if (evaluateCondition(entry.getNode(), entry.getTemplate(), json, cached)) {
                                matched = true;
                                break;
                            }
                        }
                    }

                    if (!subscriber.isUnsubscribed()) {
                        // Unless unsubscribed, each subscription emits exactly one item, either
                        // the filled cache or null, and then completes.
                        subscriber.onNext(matched ? cached : null);
                    }
                } catch (Throwable error) {
                    // An exception that escapes evaluation, such as a rule with no top-level node,
                    // goes to onError and onCompleted is not called.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(error);
                    }
                    return;
                }
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Recursively evaluates a condition tree: AND and OR need both children present, NOT needs
     * only the left one, and an unknown type is false. Evaluation short-circuits, so for AND(A,
     * NOT(B)), B is evaluated only after A matches.
     */
    private boolean evaluateCondition(Condition node, SceneTemplate template, String json, SceneCache cached) {
        boolean matched = false;
        switch (node.getType()) {
            case Condition.TYPE_CRITERION:
                // leaf: matches a single JSONPath field against a keyword or regex
                matched = evaluateCriterion(node.getValue(), template, json, cached);
                break;
            case Condition.TYPE_AND:
                // a logic AND of the left and right branches
                matched = node.getLeft() != null && node.getRight() != null
                        && evaluateCondition(node.getLeft(), template, json, cached)
                        && evaluateCondition(node.getRight(), template, json, cached);
                break;
            case Condition.TYPE_OR:
                // a logic OR of the left and right branches
                matched = node.getLeft() != null && node.getRight() != null
                        && (evaluateCondition(node.getLeft(), template, json, cached)
                        || evaluateCondition(node.getRight(), template, json, cached));
                break;
            case Condition.TYPE_NOT:
                // negates the left branch
                matched = node.getLeft() != null && !evaluateCondition(node.getLeft(), template, json, cached);
                break;
            default:
                break;
        }

        return matched;
    }

    /**
     * Treats criterion.field as a JsonPath expression; a path that throws or yields null is no
     * match. A list result matches if any element's text matches, a string is tested directly, and
     * any other result, such as a number or an object, is false.
     */
    private boolean evaluateCriterion(Condition.Criterion criterion, SceneTemplate template, String json, SceneCache cached) {
        if (criterion == null) {
            return false;
        }

        if (StringUtils.isEmpty(criterion.getField())) {
            return false;
        }

        Object result = null;
        boolean matched = false;
        try {
            result = JsonPath.read(json, criterion.getField());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (result == null) {
            return false;
        }

        if (result instanceof Iterable<?>) {
            try {
                for (Object obj : ((Iterable<?>) result)) {
                    // Elements are compared through toString(), so a numeric element 42 is tested
                    // as the text "42"; a null element throws, and the catch ends the loop as no
                    // match.
                    if (matchValue(criterion, template, json, cached, obj.toString())) {
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (result instanceof String) {
            try {
                if (matchValue(criterion, template, json, cached, (String) result)) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return matched;
    }

    /**
     * The value passes if the criterion's regex is found anywhere in it or, failing that, if it
     * contains the keyword; for example, keyword "sale" accepts "big sale today". On a pass it
     * writes the rule template's id, name and label entries into cached and returns true.
     */
    private boolean matchValue(Condition.Criterion criterion, SceneTemplate template, String json, SceneCache cached, String s) {
        boolean matched = false;

        if (StringUtils.isEmpty(s)) {
            return false;
        }

        if (criterion == null) {
            return false;
        }

        if (criterion.getPattern() == null && StringUtils.isEmpty(criterion.getKeyword())) {
            return false;
        }

        // The pattern is tried first, and the keyword only when there is no pattern or the pattern
        // finds nothing, so either one alone is enough.
        if (criterion.getPattern() == null || !criterion.getPattern().matcher(s).find()) {
            if (criterion.getKeyword() == null || !s.contains(criterion.getKeyword())) {
                return false;
            }
        }

        final SceneTemplate.TemplateSection templateSection = template.getSection();
        // Entries are built in label order, so entries[i] belongs to label i; a label with
        // non-empty text uses that text as is and skips the JSON lookup.
        if (templateSection != null && templateSection.getLabelCount() != 0) {

            final int labelsCount = templateSection.getLabelCount();

            SceneCache.Entry[] entries = new SceneCache.Entry[labelsCount];
            for (int i = 0; i < labelsCount; i++) {
                SceneTemplate.TemplateLabel label = templateSection.getLabel(i);
                if (!StringUtils.isEmpty(label.getText())) {
                    entries[i] = new SceneCache.Entry(label.getName(), label.getText());
                } else {
                    if (label.getPattern() != null) {
                        // the label brings its own field and regex
                        entries[i] = buildLabel(json, label, label.getField(), label.getPattern());
                    } else {
                        // Otherwise the label reads the section's field with the section's regex
                        // and takes only its own group number from the match.
                        entries[i] = buildLabel(json, label, templateSection.getField(), templateSection.getPattern());
                    }
                }
            }

            cached.setVersion(template.getId());
            cached.setKey(template.getName());
            cached.setScenes(entries);

            matched = true;
        } else {
            // A template without labels still counts as a match; it gets an empty entry array
            // rather than null.
            cached.setVersion(template.getId());
            cached.setKey(template.getName());
            cached.setScenes(new SceneCache.Entry[0]);
            matched = true;
        }

        return matched;
    }

    /**
     * Reads the field from the JSON and keeps the label's group from the first regex find. For
     * example, regex (\d+)-(\d+) with group 2 on "12-34" gives "34". A non-string result, no
     * pattern, no find or an invalid group gives an entry with a null value. A path that is
     * missing or yields null returns null instead of an entry.
     */
    private SceneCache.Entry buildLabel(String json, SceneTemplate.TemplateLabel label, String field, java.util.regex.Pattern pattern) {
        String s = null;
        Object result = null;
        try {
            result = JsonPath.read(json, field);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (result != null) {
            if (result instanceof String) {
                try {
                    String value = (String) result;
                    if (pattern != null) {
                        Matcher matcher = pattern.matcher(value);
                        s = matcher.find() ? matcher.group(label.getGroup()) : null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return new SceneCache.Entry(label.getName(), s);
        }
        return null;
    }

    /**
     * Collections.sort is stable, so rules with equal weight keep their load order.
     */
    private void getKey() {
        if (rulesByKey == null || rulesByKey.isEmpty()) {
            return;
        }

        try {
            for (List<WeightedScene> sceneList : rulesByKey.values()) {
                Collections.sort(sceneList, comparator);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One parsed rule: its condition tree, its priority within its key's list, and the template
     * written into the result when it matches.
     */
    static class WeightedScene {

        @SerializedName("node")
        private Condition node;

        @SerializedName("weight")
        private int weight;

        @SerializedName("template")
        private SceneTemplate template;

        Condition getNode() {
            return node;
        }

        int getWeight() {
            return weight;
        }

        SceneTemplate getTemplate() {
            return template;
        }

    }

    static class SceneTemplate {
        @SerializedName("id")
        private int id;

        @SerializedName("name")
        private String name;

        @SerializedName("section")
        private TemplateSection section;

        int getId() {
            return id;
        }

        String getName() {
            return name;
        }

        TemplateSection getSection() {
            return section;
        }

        static class TemplateSection {
            @SerializedName("field")
            String field;

            @SerializedName("regex")
            String regex;

            @SerializedName("labels")
            List<TemplateLabel> labels;

            /**
             * Compiled on first use and then reused; Gson skips transient fields, and an empty or
             * missing regex leaves this null.
             */
            private transient Pattern compiledPattern;

            String getField() {
                return field;
            }

            int getLabelCount() {
                return labels != null ? labels.size() : 0;
            }

            TemplateLabel getLabel(int index) {
                return labels.get(index);
            }

            Pattern getPattern() {
                if (compiledPattern == null && !StringUtils.isEmpty(regex)) {
                    compiledPattern = Pattern.compile(regex);
                }
                return compiledPattern;
            }
        }

        static class TemplateLabel {
            @SerializedName("name")
            String name;

            /**
             * The regex capture group to extract; 0, the default when the JSON omits it, selects
             * the whole match.
             */
            @SerializedName("group")
            int group;

            @SerializedName("field")
            String field;

            @SerializedName("regex")
            String regex;

            @SerializedName("text")
            String text;

            private transient Pattern compiledPattern;

            String getName() {
                return name;
            }

            String getField() {
                return field;
            }

            int getGroup() {
                return group;
            }

            String getText() {
                return text;
            }

            Pattern getPattern() {
                if (compiledPattern == null && !StringUtils.isEmpty(regex)) {
                    compiledPattern = Pattern.compile(regex);
                }
                return compiledPattern;
            }
        }
    }

    static class Condition {

        /**
         * Values of the JSON type member; any value other than these four never matches.
         */
        private static final int TYPE_CRITERION = 0;

        private static final int TYPE_AND = 1;

        private static final int TYPE_OR = 2;

        private static final int TYPE_NOT = 3;

        @SerializedName("left")
        private Condition left;

        @SerializedName("right")
        private Condition right;

        /**
         * Used only by leaf nodes; AND and OR read left and right, while NOT reads left alone.
         */
        @SerializedName("value")
        private Criterion value;

        @SerializedName("type")
        private int type;

        Condition getLeft() {
            return left;
        }

        Condition getRight() {
            return right;
        }

        Criterion getValue() {
            return value;
        }

        int getType() {
            return type;
        }

        static class Criterion {

            @SerializedName("field")
            private String field;

            @SerializedName("keyword")
            private String keyword;

            @SerializedName("regex")
            private String regex;

            /**
             * Compiled lazily from regex; without a regex, the criterion relies on the keyword
             * alone.
             */
            private transient Pattern compiledPattern;

            String getField() {
                return field;
            }

            String getKeyword() {
                return keyword;
            }

            Pattern getPattern() {
                if (compiledPattern == null && !StringUtils.isEmpty(regex)) {
                    compiledPattern = Pattern.compile(regex);
                }
                return compiledPattern;
            }
        }
    }

}
