package app.ui.form;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.internal.measurement.W1_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import zendesk.conversationkit.android.model.Field;
import zendesk.conversationkit.android.model.FieldOption;

/**
 * A form in the message log: one input per field, filled with the answer kept for it (else the
 * field's value). The fields show one by one: those kept for the form (at least the first), or all
 * of them once the answers are being sent or were sent. Next (the IME's or the button's) moves on
 * to the following field while the shown ones are filled; on the last field the button sends the
 * answers (FormField by index) to the state's onSubmit. Each edit goes to onFieldChanged with the
 * form id; a form being sent takes no input.
 */
public final class FormView extends LinearLayout {
    public final ArrayList<FieldView> items = new ArrayList<>();
    public final ArrayList<Object> values = new ArrayList<>();
    public final Button submitButton;
    public conversation.FormState state;
    public Ib.ButtonRendering button;

    public FormView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        submitButton = new Button(context);
        submitButton.setOnClickListener(v -> {
            if (button.action != null) {
                ((Function0) button.action).invoke();
            }
        });
    }

    public void bind(conversation.FormState state) {
        this.state = state;
        removeAllViews();
        items.clear();
        values.clear();
        W1_2 builder = new W1_2();
        builder.b = (Function0<Unit>) this::next;
        builder.c = new Ib.ButtonState("", false, null, null, null);
        button = new Ib.ButtonRendering(builder);
        FormState stored = state.formStates != null ? (FormState) state.formStates.get(state.formId) : null;
        int count = state.fields.size();
        int shown = state.pending || state.sent ? count - 1 : 0;
        for (Object item : state.fields) {
            int index = items.size();
            FieldView input = new FieldView(getContext());
            input.setHint(((Field) item).getKey());
            FormField answer = stored != null ? stored.fields.get(index) : null;
            if (answer != null) {
                shown = Math.max(shown, index);
            }
            String text = answer != null ? answer.value : valueOf((Field) item);
            values.add(new FormField(index, text == null ? "" : text));
            input.setText(text);
            input.setEnabled(!state.pending);
            input.setOnFocusChangeListener((v, hasFocus) -> state.onFocusChanged.invoke(hasFocus));
            ResultHandler handler = handlerFor((Field) item, index, input);
            input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    handler.invoke(changeFor((Field) item, s.toString()));
                }
            });
            if (index == count - 1) {
                input.setImeOptions(EditorInfo.IME_ACTION_SEND);
                input.setOnEditorActionListener(new ActionDispatchListener(this, 0));
            } else {
                input.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                FormField next = stored != null ? stored.fields.get(index + 1) : null;
                input.setOnEditorActionListener(new ImeDoneListener(this, new ShowFieldAction(this, index + 1, next, count)));
            }
            input.setVisibility(GONE);
            items.add(input);
            addView(input);
        }
        button = (Ib.ButtonRendering) new ButtonStateMapper(this, 1).invoke(button);
        for (int i = 0; i <= shown && i < count; i++) {
            updateItem(i, null, count);
        }
        addView(submitButton);
    }

    /** Shows the field at position (with value, if one is given); from the last field on, the button sends. */
    public void updateItem(int position, Object value, int count) {
        if (position >= items.size()) {
            return;
        }
        FieldView item = items.get(position);
        item.setVisibility(VISIBLE);
        if (value != null) {
            item.setText(value.toString());
        }
        if (position >= count - 1) {
            button = (Ib.ButtonRendering) new ButtonStateMapper(this, 3).invoke(button);
        }
        Ib.ButtonState look = button.state;
        submitButton.setText(look.label);
        submitButton.setEnabled(!look.loading);
        if (look.backgroundColor != null) {
            submitButton.setBackgroundColor(look.backgroundColor);
        }
        if (look.labelColor != null) {
            submitButton.setTextColor(look.labelColor);
        }
    }

    /** Whether every shown field is filled; an empty one is marked. */
    public boolean isValid() {
        boolean valid = true;
        for (FieldView item : items) {
            if (item.getVisibility() == VISIBLE && item.getText().toString().trim().isEmpty()) {
                item.setError(item.getHint());
                valid = false;
            }
        }
        return valid;
    }

    /** Moves the focus to the view, once the pending layout has run. */
    public static void scheduleRefresh(FieldView item) {
        item.post(item::requestFocus);
    }

    /** Hands the answers to the state's onSubmit once every shown field is filled, as Next checks them. */
    public void submit() {
        if (isValid()) {
            state.onSubmit.invoke(new ArrayList<>(values));
        }
    }

    private Unit next() {
        int shown = 0;
        while (shown < items.size() && items.get(shown).getVisibility() == VISIBLE) {
            shown++;
        }
        if (isValid()) {
            new ClearFocusAction(true, this, shown - 1, shown, items.size()).invoke();
        }
        return Unit.INSTANCE;
    }

    private ResultHandler handlerFor(Field field, int index, FieldView input) {
        ListUpdater consumer = new ListUpdater(this, index, 2);
        if (field instanceof Field.Text) {
            FormStore store = new FormStore(change -> new FormField(index, ((FormChange) change).value), change -> clearError(input));
            return new ResultHandler(consumer, store, state.onFieldChanged, index, state.formId, 0);
        }
        if (field instanceof Field.Email) {
            ListStore store = new ListStore(change -> new FormField(index, ((ListChange) change).value), change -> clearError(input));
            return new ResultHandler(consumer, store, state.onFieldChanged, index, state.formId, 1);
        }
        VideoStore store = new VideoStore(change -> new FormField(index, ((VideoChange) change).items.get(0).value), change -> clearError(input));
        return new ResultHandler(consumer, store, state.onFieldChanged, index, state.formId, 2);
    }

    private static Object changeFor(Field field, String text) {
        if (field instanceof Field.Text) {
            return new FormChange(text);
        }
        if (field instanceof Field.Email) {
            return new ListChange(text);
        }
        return new VideoChange(Collections.singletonList(new VideoItem(text)));
    }

    private static Unit clearError(FieldView input) {
        input.setError(null);
        return Unit.INSTANCE;
    }

    private static String valueOf(Field field) {
        if (field instanceof Field.Text) {
            return ((Field.Text) field).g;
        }
        if (field instanceof Field.Email) {
            return ((Field.Email) field).e;
        }
        List<FieldOption> options = ((Field.Select) field).g;
        return options.isEmpty() ? "" : options.get(0).b;
    }
}
