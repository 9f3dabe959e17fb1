/*
 * Shows smart cards in a RecyclerView, each with a scene-specific header and a body that lists
 * either the card's fields or the SMS or notification text it came from. getItemViewType maps
 * scene and title to a type code, and onCreateViewHolder inflates the common item plus the
 * matching header. onBindViewHolder calls bindCard, where the holder's buildFields picks header
 * fields and rows for a nested CardFieldAdapter, then bindActions. Clicks flip a card between the
 * two body modes or delete it from the list given to setCards, reaching this adapter through a
 * weak reference.
 */
package com.quarelia.app.yizhi.mvp.smartcard.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evrivik.tools.scene.provider.android.model.NotificationMessage;
import com.evrivik.tools.scene.provider.android.model.SmsMessage2;
import com.evrivik.tools.scene.provider.android.db.Card;
import com.evrivik.tools.scene.provider.android.db.CardField;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.b.TrackerImpl;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.CardPositionEvent;
import com.quarelia.app.yizhi.utils.CardIconLoader;
import com.quarelia.app.yizhi.utils.DateUtils;
import com.quarelia.app.yizhi.utils.DeviceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import android.support.v4.graphics.drawable.DrawableCompat;

public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.BaseViewHolder> {

    /**
     * One parser shared by all holders, used in bindCard to turn each source string into an
     * SmsMessage2 or a NotificationMessage.
     */
    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private Context context;
    /**
     * Holds the caller's list itself, and deleteCard removes entries from it. It is null until
     * setCards is called, which getItemCount reports as zero items.
     */
    private List<Card> cards;

    public CardListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Rebinds every row. A null list shows nothing.
     */
    public void setCards(List<Card> cards) {
        this.cards = cards;
        this.notifyDataSetChanged();
    }

    /**
     * View types: 100 bank (0 for unknown scenes), 200 express, 300 travel with the reminder
     * title, 301 any other travel card, 400 hotel, 500 movie. Scene names are matched
     * case-insensitively against string resources.
     */
    @Override
    public int getItemViewType(int position) {
        Card card = this.cards.get(position);
        String sceneName = card.getSceneName();
        // Travel is tested first, and only travel also looks at the title. A travel card whose
        // title equals the travel_reminder text, ignoring case, gives 300; any other travel title
        // gives 301.
        if (context.getString(R.string.card_scene_name_travel).equalsIgnoreCase(card.getSceneName())) {
            return context.getResources().getString(R.string.travel_reminder).equalsIgnoreCase(card.getTitle()) ? 300 : 301;
        } else if (context.getString(R.string.card_scene_name_bank).equalsIgnoreCase(sceneName)) {
            return 100;
        } else if (context.getString(R.string.card_scene_name_express).equalsIgnoreCase(sceneName)) {
            return 200;
        } else if (context.getString(R.string.card_scene_name_hotel).equalsIgnoreCase(sceneName)) {
            return 400;
        } else if (context.getString(R.string.card_scene_name_movie).equalsIgnoreCase(sceneName)) {
            return 500;
        } else {
            // Unknown scenes fall back to the default type 0, which onCreateViewHolder gives the
            // bank header, as the scene engine files unknown scenes with the bank.
            return super.getItemViewType(position);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every type shares this item layout; only the view inflated into the header container
        // differs.
        View cardView = inflater.inflate(R.layout.layout_smart_card_item, parent, false);
        BaseViewHolder holder = null;
        // The header must be attached to this container before the holder is constructed. The
        // holder's constructor binds the header views and throws if they are missing.
        ViewGroup headerContainer = (ViewGroup) cardView.findViewById(R.id.fl_card_header_container);
        // Type 0 comes from getItemViewType for unmatched scenes and gets the bank header. A type
        // outside these seven values leaves holder null.
        if (viewType == 100 || viewType == 0) {
            inflater.inflate(R.layout.layout_smart_card_header_bank, headerContainer);
            holder = new BankViewHolder(cardView);
        } else if (viewType == 200) {
            inflater.inflate(R.layout.layout_smart_card_header_express, headerContainer);
            holder = new ExpressViewHolder(cardView);
        } else if (viewType == 400) {
            inflater.inflate(R.layout.layout_smart_card_header_hotel, headerContainer);
            holder = new HotelViewHolder(cardView);
        } else if (viewType == 500) {
            inflater.inflate(R.layout.layout_smart_card_header_movie, headerContainer);
            holder = new MovieViewHolder(cardView);
        } else if (viewType == 300) {
            inflater.inflate(R.layout.layout_smart_card_header_travel_multi_key, headerContainer);
            holder = new TravelMultiKeyViewHolder(cardView);
        } else if (viewType == 301) {
            inflater.inflate(R.layout.layout_smart_card_header_travel_single_key, headerContainer);
            holder = new TravelSingleKeyViewHolder(cardView);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // bindCard must run before bindActions. bindCard rebuilds the field adapter that
        // bindActions then hands the card and the adapter reference to.
        Card card = this.cards.get(position);
        holder.bindCard(card);
        holder.bindActions(card, this);
    }

    @Override
    public int getItemCount() {
        return this.cards == null ? 0 : this.cards.size();
    }

    /**
     * Redraws a card's row after its read state or body mode changed. indexOf compares with
     * equals; a card no longer in the list gives -1 and is ignored.
     */
    private void notifyCardChanged(Card card) {
        if (card == null) {
            return;
        }
        int position = this.cards.indexOf(card);
        if (position >= 0) {
            this.notifyItemChanged(position);
        }
    }

    /**
     * Bank header: shows the key field's name and a coloured, enlarged value. It also shows the
     * icon found from the field whose name equals the card_field_name_bank text.
     */
    public static class BankViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_card_key_name)
        TextView cardKeyName;
        @BindView(R.id.tv_card_key_value)
        TextView cardKeyValue;
        @BindView(R.id.iv_card_image)
        SimpleDraweeView cardImage;

        /**
         * Both are set by buildFields during bindCard and reset to null at its start, so values
         * from a recycled card do not carry over.
         */
        private CardFieldItem keyField;
        private CardFieldItem bankField;

        public BankViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Takes the first key field out of the rows for the header and keeps the rest in order; a
         * later key field stays in the rows. The bank field is matched by whole name, ignoring
         * case, and also stays in the rows. Example: fields Amount (key), Bank, Date give keyField
         * Amount, bankField Bank and rows Bank, Date.
         */
        @Override
        List<CardFieldItem> buildFields(Card card) {
            keyField = null;
            bankField = null;
            List<CardField> cardFields = card.getFields();
            List<CardFieldItem> fields;
            // When DeviceUtils.isListEmpty reports no fields, an empty list is returned instead,
            // so CardFieldAdapter gets a list either way.
            if (!DeviceUtils.isListEmpty(cardFields)) {
                fields = new ArrayList<>(cardFields.size());
                for (CardField field : cardFields) {
                    CardFieldItem item = new CardFieldItem(field);
                    if (field.getIsKeyField() && keyField == null) {
                        keyField = item;
                        keyField.setColorRes(R.color.smart_card_scene_bank_colorPrimary);
                        continue;
                    } else if (field.getName().equalsIgnoreCase(itemView.getContext().getString(R.string.card_field_name_bank))) {
                        bankField = item;
                    }
                    fields.add(item);
                }
            } else {
                fields = new ArrayList<>();
            }

            return fields;
        }

        /**
         * super.bindCard runs buildFields, so keyField and bankField hold this card's values only
         * after that call.
         */
        @Override
        public void bindCard(Card card) {
            super.bindCard(card);
            Context context = itemView.getContext();

            if (keyField != null) {
                cardKeyName.setText(keyField.getName());
                String keyText = keyField.getText();
                // The spans cover the first keyText.length() characters of the formatted string,
                // so they mark the value when the resource begins with it. For example, a
                // 6-character value gets the key colour and the smart_card_field_money size over
                // indices 0 to 6.
                SpannableString spanValue = new SpannableString(context.getString(R.string.smart_card_bank_key_field_value, keyText));
                spanValue.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, keyField.getColorRes())), 0, keyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanValue.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.smart_card_field_money)), 0, keyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                cardKeyValue.setText(spanValue);
            }

            // Without a bank field the icon loader is still called, with an empty name.
            if (bankField != null) {
                CardIconLoader.setBankIcon(context, bankField.getText(), cardImage);
            } else {
                CardIconLoader.setBankIcon(context, "", cardImage);
            }
        }
    }

    /**
     * 快递
     */
    public static class ExpressViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_card_key_value)
        TextView cardKeyValue;
        @BindView(R.id.iv_card_image)
        SimpleDraweeView cardImage;

        /**
         * Set by buildFields and read by bindCard after super.bindCard has run. Both are cleared
         * first on each build.
         */
        private CardFieldItem keyField;
        private CardFieldItem companyField;

        public ExpressViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * As with the bank card, the first key field goes to the header. Other fields are matched
         * by substring of their name in the order telephone, password, express company, so a name
         * containing both the telephone and company text counts only as telephone. Telephone rows
         * get the scene colour, a phone icon and a tap that dials the field's text.
         */
        @Override
        List<CardFieldItem> buildFields(Card card) {
            keyField = null;
            companyField = null;
            Context context = itemView.getContext();
            List<CardField> cardFields = card.getFields();
            List<CardFieldItem> fields;
            if (!DeviceUtils.isListEmpty(cardFields)) {
                fields = new ArrayList<>(cardFields.size());
                // field is final because the click listener below captures it and reads its text
                // only when tapped.
                for (final CardField field : cardFields) {
                    CardFieldItem item = new CardFieldItem(field);
                    if (field.getIsKeyField() && keyField == null) {
                        keyField = item;
                        keyField.setColorRes(R.color.smart_card_scene_express_colorPrimary);
                        continue;
                    } else if (field.getName().contains(context.getString(R.string.card_field_name_telephone))) {
                        item.setColorRes(R.color.smart_card_scene_express_colorPrimary);
                        item.setIconRes(R.drawable.ic_card_field_phone);
                        item.setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DeviceUtils.callPhone(v.getContext(), field.getText());
                            }
                        });
                    } else if (field.getName().contains(context.getString(R.string.card_field_name_password))) {
                        item.setColorRes(R.color.smart_card_scene_express_colorPrimary);
                    } else if (field.getName().contains(context.getString(R.string.card_field_name_express_company))) {
                        companyField = item;
                    }
                    fields.add(item);
                }
            } else {
                fields = new ArrayList<>();
            }

            return fields;
        }

        @Override
        public void bindCard(Card card) {
            super.bindCard(card);
            if (keyField != null) {
                cardKeyValue.setText(keyField.getText());
            }
            // The company field's text chooses the icon; with none, an empty name is passed.
            if (companyField != null) {
                CardIconLoader.setExpressIcon(itemView.getContext(), companyField.getText(), cardImage);
            } else {
                CardIconLoader.setExpressIcon(itemView.getContext(), "", cardImage);
            }
        }
    }

    /**
     * 酒店
     */
    public static class HotelViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_card_key_value)
        TextView cardKeyValue;
        @BindView(R.id.iv_card_image)
        SimpleDraweeView cardImage;

        private CardFieldItem keyField;

        public HotelViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Only the first key field and rows whose name contains the telephone text are treated
         * specially. Those rows get the hotel colour, a phone icon and a dial-on-tap handler, and
         * every other row keeps the default colour.
         */
        @Override
        List<CardFieldItem> buildFields(Card card) {
            this.keyField = null;
            Context context = itemView.getContext();
            List<CardField> cardFields = card.getFields();
            List<CardFieldItem> fields;
            if (!DeviceUtils.isListEmpty(cardFields)) {
                fields = new ArrayList<>(cardFields.size());
                for (final CardField field : cardFields) {
                    CardFieldItem item = new CardFieldItem(field);
                    if (field.getIsKeyField() && keyField == null) {
                        keyField = item;
                        keyField.setColorRes(R.color.smart_card_scene_hotel_colorPrimary);
                        continue;
                    } else if (field.getName().contains(context.getString(R.string.card_field_name_telephone))) {
                        item.setColorRes(R.color.smart_card_scene_hotel_colorPrimary);
                        item.setIconRes(R.drawable.ic_card_field_phone);
                        item.setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DeviceUtils.callPhone(v.getContext(), field.getText());
                            }
                        });
                    }
                    fields.add(item);
                }
            } else {
                fields = new ArrayList<>();
            }

            return fields;
        }

        @Override
        public void bindCard(Card card) {
            super.bindCard(card);

            if (keyField != null) {
                cardKeyValue.setText(keyField.getText());
            }
        }
    }

    // 电影
    public static class MovieViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_card_key_value)
        TextView cardKeyValue;
        @BindView(R.id.iv_card_image)
        SimpleDraweeView cardImage;

        private CardFieldItem keyField;

        public MovieViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Rows whose name contains the serial-number or ticket-number text get the movie colour.
         * The first key field feeds the header only and is left out of the rows.
         */
        @Override
        List<CardFieldItem> buildFields(Card card) {
            keyField = null;
            Context context = itemView.getContext();
            List<CardField> cardFields = card.getFields();
            List<CardFieldItem> fields;
            if (!DeviceUtils.isListEmpty(cardFields)) {
                fields = new ArrayList<>(cardFields.size());
                for (CardField field : cardFields) {
                    CardFieldItem item = new CardFieldItem(field);
                    if (field.getIsKeyField() && keyField == null) {
                        keyField = item;
                        keyField.setColorRes(R.color.smart_card_scene_movie_colorPrimary);
                        continue;
                    } else if (field.getName().contains(context.getString(R.string.card_field_name_serialize_number))
                            || field.getName().contains(context.getString(R.string.card_field_name_ticket_number))) {
                        item.setColorRes(R.color.smart_card_scene_movie_colorPrimary);
                    }
                    fields.add(item);
                }
            } else {
                fields = new ArrayList<>();
            }

            return fields;
        }

        @Override
        public void bindCard(Card card) {
            super.bindCard(card);

            if (keyField != null) {
                cardKeyValue.setText(keyField.getText());
            }
        }
    }

    /**
     * Header for travel cards not titled as a travel reminder (type 301). It shows one key value
     * and an icon chosen from the flight-number field.
     */
    public static class TravelSingleKeyViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_card_key_value)
        TextView cardKeyValue;
        @BindView(R.id.iv_card_image)
        SimpleDraweeView cardImage;

        private CardFieldItem keyField;
        private CardFieldItem flightField;

        public TravelSingleKeyViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Relies on buildFields, which super.bindCard calls first to fill keyField and flightField
         * for this card.
         */
        @Override
        public void bindCard(Card card) {
            super.bindCard(card);
            if (keyField != null) {
                cardKeyValue.setText(keyField.getText());
            }
            if (flightField != null) {
                CardIconLoader.setTravelIcon(itemView.getContext(), flightField.getText(), cardImage);
            } else {
                CardIconLoader.setTravelIcon(itemView.getContext(), "", cardImage);
            }
        }

        /**
         * Serial and ticket number rows are checked before the flight-number test. A name matching
         * both is therefore highlighted but not used for the icon.
         */
        @Override
        List<CardFieldItem> buildFields(Card card) {
            keyField = null;
            flightField = null;
            Context context = itemView.getContext();
            List<CardField> cardFields = card.getFields();
            List<CardFieldItem> fields;
            if (!DeviceUtils.isListEmpty(cardFields)) {
                fields = new ArrayList<>(cardFields.size());
                for (CardField field : cardFields) {
                    CardFieldItem item = new CardFieldItem(field);
                    if (field.getIsKeyField() && keyField == null) {
                        keyField = item;
                        keyField.setColorRes(R.color.smart_card_scene_travel_colorPrimary);
                        continue;
                    } else if (field.getName().contains(context.getString(R.string.card_field_name_serialize_number))
                            || field.getName().contains(context.getString(R.string.card_field_name_ticket_number))) {
                        item.setColorRes(R.color.smart_card_scene_travel_colorPrimary);
                    } else if (field.getName().contains(context.getString(R.string.card_field_name_flight_number))) {
                        flightField = item;
                    }
                    fields.add(item);
                }
            } else {
                fields = new ArrayList<>();
            }

            return fields;
        }
    }

    /**
     * Header for travel reminder cards (type 300). Its flight number, departure and destination
     * each come from a key field.
     */
    public static class TravelMultiKeyViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_card_flignt_number)
        TextView cardFlightNumber;
        @BindView(R.id.tv_card_departure)
        TextView cardDeparture;
        @BindView(R.id.tv_card_destination)
        TextView cardDestination;
        @BindView(R.id.iv_card_image)
        SimpleDraweeView cardImage;

        private CardFieldItem flightNumberField;
        private CardFieldItem departureField;
        private CardFieldItem destinationField;

        public TravelMultiKeyViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Unlike the other holders, every key field is removed from the rows and placed by its
         * show index: 0 departure, 1 destination, 2 flight number. A key field with any other
         * index appears nowhere, and a later key field with the same index replaces the earlier
         * one. Non-key rows whose name contains the boarding-time text get the travel colour.
         */
        @Override
        List<CardFieldItem> buildFields(Card card) {
            flightNumberField = null;
            departureField = null;
            destinationField = null;
            Context context = itemView.getContext();
            List<CardField> cardFields = card.getFields();
            List<CardFieldItem> fields;
            if (!DeviceUtils.isListEmpty(cardFields)) {
                fields = new ArrayList<>(cardFields.size());
                for (CardField field : cardFields) {
                    CardFieldItem item = new CardFieldItem(field);
                    if (field.getIsKeyField()) {
                        if (field.getShowIndex() == 0) {
                            departureField = item;
                        } else if (field.getShowIndex() == 1) {
                            destinationField = item;
                        } else if (field.getShowIndex() == 2) {
                            flightNumberField = item;
                        }
                    } else {
                        if (field.getName().contains(context.getString(R.string.card_field_name_boarding_time))) {
                            item.setColorRes(R.color.smart_card_scene_travel_colorPrimary);
                        }
                        fields.add(item);
                    }
                }
            } else {
                fields = new ArrayList<>();
            }

            return fields;
        }

        @Override
        public void bindCard(Card card) {
            super.bindCard(card);
            // Without a flight number, the view is hidden and the icon loader gets an empty name.
            // Departure and destination are written only when their fields were found.
            if (this.flightNumberField != null) {
                cardFlightNumber.setVisibility(View.VISIBLE);
                cardFlightNumber.setText(flightNumberField.getText());
                CardIconLoader.setTravelIcon(itemView.getContext(), flightNumberField.getText(), cardImage);
            } else {
                cardFlightNumber.setVisibility(View.GONE);
                CardIconLoader.setTravelIcon(itemView.getContext(), "", cardImage);
            }
            if (departureField != null) {
                cardDeparture.setText(departureField.getText());
            }
            if (destinationField != null) {
                cardDestination.setText(destinationField.getText());
            }
        }
    }

    /**
     * Display wrapper for one CardField. Name and text are read from the field on each call, while
     * colour, icon and tap handler are set by the holder that built it.
     */
    private static class CardFieldItem {

        private CardField field;
        /**
         * 0 means no icon; bindField draws an icon only when this is above zero.
         */
        private int iconRes = 0;
        /**
         * Value colour for rows that no holder highlights.
         */
        private int colorRes = R.color.smart_card_field_text_value;
        /**
         * Null for plain rows; bindField then makes the value non-clickable.
         */
        private View.OnClickListener clickListener;

        CardFieldItem(CardField field) {
            this.field = field;
        }

        private void setColorRes(int colorRes) {
            this.colorRes = colorRes;
        }

        private int getColorRes() {
            return colorRes;
        }

        private void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        private int getIconRes() {
            return iconRes;
        }

        private String getName() {
            return field.getName();
        }

        String getText() {
            return field.getText();
        }

        public View.OnClickListener getClickListener() {
            return clickListener;
        }

        public void setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }
    }

    /**
     * Adapter for the nested field list of one card. The item list is fixed at construction, and
     * BaseViewHolder makes a fresh adapter on each bind that shows the field list.
     */
    private static class CardFieldAdapter extends RecyclerView.Adapter<CardFieldViewHolder> {

        private List<CardFieldItem> items;
        /**
         * card and cardContext are set together by setCardContext from bindActions. While either
         * is null, bindCardListener installs no row click.
         */
        private Card card;
        private WeakReference<CardListAdapter> cardContext;
        /**
         * Optional handler that replaces each row's card-toggle click when non-null.
         */
        private View.OnClickListener clickListener;

        CardFieldAdapter(List<CardFieldItem> items) {
            this.items = items;
        }

        @Override
        public CardFieldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View cardFieldView = inflater.inflate(R.layout.layout_smart_card_field_item, parent, false);
            return new CardFieldViewHolder(cardFieldView);
        }

        @Override
        public void onBindViewHolder(CardFieldViewHolder holder, int position) {
            holder.bindField(this.items.get(position));
            // Order matters: bindCardListener sets the row click to toggle the card, then
            // setClickListener replaces it with the external handler when one was given.
            holder.bindCardListener(card, this.cardContext);
            holder.setClickListener(clickListener);
        }

        @Override
        public int getItemCount() {
            return this.items == null ? 0 : this.items.size();
        }

        void setCardContext(Card card, WeakReference<CardListAdapter> cardContext) {
            this.card = card;
            this.cardContext = cardContext;
        }

        void setItemClickListener(View.OnClickListener listener) {
            this.clickListener = listener;
        }
    }

    /**
     * 卡片内容展示部分
     */
    static class CardFieldViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_card_field_name)
        TextView cardFieldName;
        @BindView(R.id.tv_card_field_value)
        TextView cardFieldValue;

        CardFieldViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void bindField(CardFieldItem item) {
            cardFieldName.setText(item.getName());
            cardFieldValue.setText(item.getText());

            Context context = itemView.getContext();
            // One colour serves both as the value text colour and, when there is an icon, as the
            // icon's tint.
            int colorValue = ContextCompat.getColor(context, item.getColorRes());
            if (item.getIconRes() > 0) {
                Drawable icon = ContextCompat.getDrawable(context, item.getIconRes());
                DrawableCompat.setTint(icon, colorValue);
                // The icon is drawn left of the value at its intrinsic size, with 2 pixels of
                // padding.
                cardFieldValue.setCompoundDrawablePadding(2);
                cardFieldValue.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            }

            cardFieldValue.setTextColor(colorValue);
            // A tap on the value runs the item's handler; without one, the value is made
            // non-clickable.
            if (item.getClickListener() != null) {
                cardFieldValue.setOnClickListener(item.getClickListener());
            } else {
                cardFieldValue.setClickable(false);
            }
        }

        /**
         * A tap on a field row marks the card read and sets its state to 0. It flips cardType from
         * 1, the source-text body, to 0, or from any other value to 1, then asks the adapter to
         * redraw that card.
         */
        void bindCardListener(final Card card, final WeakReference<CardListAdapter> adapterRef) {
            if (card == null || adapterRef == null) {
                return;
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    card.setIsRead(true);
                    card.setState(0);
                    if (card.getCardType() == 1) {
                        card.setCardType(0);
                    } else {
                        card.setCardType(1);
                    }
                    // If the adapter has been collected, the card is still changed but no row is
                    // redrawn.
                    CardListAdapter adapter = adapterRef.get();
                    if (adapter != null) {
                        adapter.notifyCardChanged(card);
                    }
                }
            });
        }

        /**
         * A null listener leaves in place whatever bindCardListener set.
         */
        void setClickListener(View.OnClickListener listener) {
            if (listener != null) {
                itemView.setOnClickListener(listener);
            }
        }
    }

    /**
     * Shared part of every card item: title, time, new flag, and a body that shows either field
     * rows or source text. Subclasses supply buildFields and extend bindCard, filling their header
     * after super.bindCard.
     */
    public static abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        // 控制卡片信息部分折叠
        @BindView(R.id.cv_card_main_container)
        View cardMainContainer;
        // 卡片头中删除按钮
        @BindView(R.id.iv_delete)
        ImageView deleteView;
        // 卡片头的时间部分
        @BindView(R.id.tv_card_time)
        TextView cardTime;
        // 标题
        @BindView(R.id.tv_card_title)
        TextView cardTitle;
        // 卡片字段列表
        @BindView(R.id.rv_card_field_list)
        RecyclerView recyclerView;
        // 卡片源，通知或者短信等
        @BindView(R.id.tv_card_source)
        TextView cardSource;
        // 是否为新
        @BindView(R.id.tv_card_new)
        TextView cardNewFlag;

        /**
         * Replaced on each bind that shows the field list. On a source-text bind it keeps the
         * previous adapter.
         */
        private CardFieldAdapter fieldAdapter;

        public BaseViewHolder(View itemView) {
            super(itemView);

            // Binding in the constructor means the header layout must already be in itemView, as
            // onCreateViewHolder ensures.
            ButterKnife.bind(this, itemView);
        }

        /**
         * 生成卡片的详情字段列表，用于详细信息的展示
         *
         * @param card 当前卡片
         * @return 卡片的详情字段列表
         */
        abstract List<CardFieldItem> buildFields(Card card);

        public void bindCard(final Card card) {
            cardTitle.setText(card.getTitle());
            cardTime.setText(DateUtils.formatDateTime(card.getTimeReceived()));
            // Any non-zero state shows the new flag; the click handlers set state to 0, which
            // hides it on redraw.
            boolean isNew = card.getState() != 0;
            cardNewFlag.setVisibility(isNew ? View.VISIBLE : View.GONE);
            // Called before the branch, so subclass header fields are rebuilt for this card even
            // when the field list is hidden.
            List<CardFieldItem> fields = buildFields(card);
            if (card.getCardType() == 1) {// 显示信息来源
                recyclerView.setVisibility(View.GONE);
                cardSource.setVisibility(View.VISIBLE);
                StringBuilder stringBuilder = new StringBuilder();
                // Each source is a JSON string parsed according to the card's target; a target
                // other than sms or notification adds nothing. Bodies are joined with a blank line
                // between them: sources A and B build A\n\nB\n\n, and the trailing separator is
                // cut below, leaving A\n\nB.
                for (String source : card.getSourceList()) {
                    if ("sms".equals(card.getTarget())) {
                        SmsMessage2 sms = gson.fromJson(source, SmsMessage2.class);
                        if (sms != null) {
                            stringBuilder.append(sms.getBody());
                            stringBuilder.append("\n\n");
                        }
                    } else if ("notification".equals(card.getTarget())) {
                        NotificationMessage notification = gson.fromJson(source, NotificationMessage.class);
                        if (notification != null) {
                            stringBuilder.append(notification.getContent());
                            stringBuilder.append("\n\n");
                        }
                    }
                }
                // Below two characters the builder is empty and is set unchanged.
                if (stringBuilder.length() >= "\n\n".length()) {
                    cardSource.setText(stringBuilder.substring(0, stringBuilder.length() - "\n\n".length()));
                } else {
                    cardSource.setText(stringBuilder);
                }
            } else {// 显示卡片字段列表
                recyclerView.setVisibility(View.VISIBLE);
                cardSource.setVisibility(View.GONE);

                // A new adapter is made on each bind. Nested scrolling is turned off so the inner
                // list does not scroll on its own inside the card list.
                fieldAdapter = new CardFieldAdapter(fields);
                LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(fieldAdapter);
                recyclerView.setNestedScrollingEnabled(false);
            }
        }

        /**
         * 绑定各种事件
         *
         * @param card    当前卡片
         * @param adapter 适配器
         */
        void bindActions(final Card card, final CardListAdapter adapter) {
            // The listeners keep only a weak reference, so the views do not keep the adapter
            // reachable, and each click checks for null.
            final WeakReference<CardListAdapter> adapterRef = new WeakReference<>(adapter);
            // Delete removes the card through deleteCard and then records a tracking event whose
            // name ends with the card's scene name.
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (card != null) {
                        CardListAdapter adapter = adapterRef.get();
                        if (adapter != null) {
                            deleteCard(card, adapter);
                            TrackerImpl.getInstance(v.getContext()).trackEvent("click_smart_card_single_delete_" + card.getSceneName());
                        }
                    }
                }
            });
            // Same toggle as a field-row tap in CardFieldViewHolder, plus a tracking event. After
            // notifyCardChanged the row rebinds in the other body mode.
            cardMainContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    card.setIsRead(true);
                    card.setState(0);
                    TrackerImpl.getInstance(v.getContext()).trackEvent("click_smart_card_single_info");
                    if (card.getCardType() == 1) {
                        card.setCardType(0);
                    } else {
                        card.setCardType(1);
                    }
                    CardListAdapter adapter = adapterRef.get();
                    if (adapter != null) {
                        adapter.notifyCardChanged(card);
                    }
                }
            });
            // Gives the current field adapter the card and reference so its rows can toggle the
            // card. This works only because bindCard ran first.
            if (fieldAdapter != null) {
                fieldAdapter.setCardContext(card, adapterRef);
            }
        }

        /**
         * Affects only the current field adapter; the next bindCard creates a new adapter without
         * this listener.
         */
        public void setClickListener(View.OnClickListener listener) {
            if (fieldAdapter != null) {
                fieldAdapter.setItemClickListener(listener);
            }
        }

        /**
         * bindActions sets the delete listener again on every bind, so a listener given here lasts
         * only until the next bind.
         */
        public void setDeleteButton(int imageRes, View.OnClickListener listener) {
            deleteView.setImageResource(imageRes);
            deleteView.setOnClickListener(listener);
        }

        /**
         * 删除卡片
         *
         * @param card    删除的卡片
         * @param adapter 适配器
         */
        private void deleteCard(Card card, CardListAdapter adapter) {
            if (card == null) {
                return;
            }
            // Removes the card from the adapter's own list, the one given to setCards, then
            // notifies only that position. It also posts a CardPositionEvent with code 2 carrying
            // the card. A card not found in the list is ignored.
            List<Card> cards = adapter.cards;
            int position = cards.indexOf(card);
            if (position >= 0) {
                cards.remove(position);
                adapter.notifyItemRemoved(position);
                CardPositionEvent event = new CardPositionEvent(card, 2);
                RxEventBus.getInstance().post(event);
            }
        }
    }
}
