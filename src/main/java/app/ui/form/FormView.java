package app.ui.form;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import zendesk.conversationkit.android.model.Field;
import zendesk.conversationkit.android.model.FieldOption;

/**
 * A form in the message log: one input per field, filled with the answer kept for it (else the
 * field's value), and a submit
 * button that hands the answers (FormField by index) to the state's onSubmit. Each edit goes to
 * onFieldChanged with the form id; a form being sent takes no input.
 */
public final class FormView extends LinearLayout {
    public final ArrayList<EditText> inputs = new ArrayList<>();
    public final Button submitButton;

    public FormView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        submitButton = new Button(context);
        submitButton.setText(android.R.string.ok);
    }

    public void bind(conversation.FormState state) {
        removeAllViews();
        inputs.clear();
        for (Object item : state.fields) {
            int index = inputs.size();
            EditText input = new EditText(getContext());
            input.setHint(((Field) item).getKey());
            FormState stored = state.formStates != null ? (FormState) state.formStates.get(state.formId) : null;
            FormField answer = stored != null ? stored.fields.get(index) : null;
            input.setText(answer != null ? answer.value : valueOf((Field) item));
            input.setEnabled(!state.pending);
            input.setOnFocusChangeListener((v, hasFocus) -> state.onFocusChanged.invoke(hasFocus));
            input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    state.onFieldChanged.invoke(new FormField(index, s.toString()), state.formId);
                }
            });
            inputs.add(input);
            addView(input);
        }
        if (state.buttonColor != null) {
            submitButton.setBackgroundColor(state.buttonColor);
        }
        if (state.buttonTextColor != null) {
            submitButton.setTextColor(state.buttonTextColor);
        }
        submitButton.setEnabled(!state.pending);
        submitButton.setOnClickListener(v -> {
            List<FormField> answers = new ArrayList<>();
            for (int i = 0; i < inputs.size(); i++) {
                answers.add(new FormField(i, inputs.get(i).getText().toString()));
            }
            state.onSubmit.invoke(answers);
        });
        addView(submitButton);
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
