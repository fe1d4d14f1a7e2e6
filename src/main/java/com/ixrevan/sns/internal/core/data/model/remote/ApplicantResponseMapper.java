/*
 * Converts an ApplicantResponse into an ApplicantModel, replacing some missing values with
 * defaults and reducing loosely typed configuration maps to cleaned, typed maps. The raw fields
 * config is read four times: once cleaned as a whole, twice cleaned again to extract the
 * countryStates and countryDependingFields sections, and once handed unchanged to FormFieldMapper.
 * Review, metadata, fields set and texts pass through as received. Extras go through
 * CommonUtils.normalizeMap and document sets through DocumentSetMapper. An action is attached only
 * when the response has an action id.
 */
package com.ixrevan.sns.internal.core.data.model.remote;

import com.ixrevan.sns.core.data.model.FlowActionType;
import com.ixrevan.sns.core.data.model.FlowType;
import com.ixrevan.sns.internal.core.common.CommonUtils;
import com.ixrevan.sns.internal.core.data.model.ApplicantModel;
import com.ixrevan.sns.internal.core.data.model.DocumentSetItem;
import com.ixrevan.sns.internal.core.data.model.DocumentSetMapper;
import com.ixrevan.sns.internal.core.data.model.FormFieldMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public abstract class ApplicantResponseMapper {
    @NotNull
    public static final ApplicantModel toApplicantModel(@NotNull ApplicantResponse applicantResponse) {
        String rawId = applicantResponse.getId();
        // A missing id becomes the literal "<unknown>" and a missing flow type becomes Standalone,
        // so neither model field is null.
        String id = rawId == null ? "<unknown>" : rawId;
        FlowType rawFlowType = applicantResponse.getFlowType();
        FlowType flowType = rawFlowType == null ? FlowType.Standalone : rawFlowType;
        String externalUserId = applicantResponse.getExternalUserId();
        // Cleaning pass one keeps top-level entries whose key is a String and whose value is a
        // Map. Inside each such section it keeps only entries with non-null keys and values, and
        // drops a section left empty. Example: {"a": {"x": 1, "y": null}, "b": {"z": null}, "c":
        // "text"} yields {"a": {"x": 1}}.
        Map<Object, Object> fieldsConfig = applicantResponse.getFieldsConfig();
        Map fieldsConfigMap;
        if (fieldsConfig != null) {
            // Pairs are gathered in a list and turned into a map at the end, so a skipped entry
            // simply adds nothing.
            ArrayList list = new ArrayList<>();
            for (Map.Entry<Object, Object> entry : fieldsConfig.entrySet()) {
                Object key = entry.getKey();
                // Non-String keys, including null, become null here, and the whole entry is
                // skipped below.
                if (!(key instanceof String)) {
                    key = null;
                }
                String name = (String) key;
                // Each branch below ends with pair either set or null, and only a non-null pair is
                // added.
                Pair pair;
                if (name != null) {
                    Object value = entry.getValue();
                    Map section;
                    // A section whose value is not a Map, such as a plain string, is skipped.
                    if (value instanceof Map) {
                        section = (Map) value;
                    } else {
                        section = null;
                    }
                    if (section != null) {
                        Iterable keys = section.keySet();
                        if (keys != null) {
                            ArrayList sectionKeys = new ArrayList<>();
                            for (Object o : keys) {
                                // Every non-null reference passes instanceof Object, so this
                                // filters out only a null key. Keys are collected first and their
                                // values looked up afterwards.
                                if (o instanceof Object) {
                                    sectionKeys.add(o);
                                }
                            }
                            ArrayList pairs = new ArrayList<>();
                            for (Object o : sectionKeys) {
                                Object sectionValue = section.get(o);
                                // Likewise, this drops only null values; any other type, including
                                // nested maps and lists, is kept as is.
                                if (!(sectionValue instanceof Object)) {
                                    sectionValue = null;
                                }
                                Pair valuePair;
                                if (sectionValue != null) {
                                    valuePair = new Pair<>(o, sectionValue);
                                } else {
                                    valuePair = null;
                                }
                                if (valuePair != null) {
                                    pairs.add(valuePair);
                                }
                            }
                            // Turning an empty list into null makes the section pair null, so a
                            // section with nothing left is omitted rather than stored as an empty
                            // map.
                            if (pairs.isEmpty()) {
                                pairs = null;
                            }
                            Map sectionMap;
                            if (pairs != null && (sectionMap = MapsKt.toMap(pairs)) != null) {
                                pair = new Pair<>(name, sectionMap);
                            } else {
                                pair = null;
                            }
                        } else {
                            pair = null;
                        }
                    } else {
                        pair = null;
                    }
                } else {
                    pair = null;
                }
                if (pair != null) {
                    list.add(pair);
                }
            }
            // toMap keeps the last pair for a repeated key, but these keys come from one map's
            // entry set, so none repeat. A config with no surviving sections gives an empty map,
            // while a null config gives null.
            fieldsConfigMap = MapsKt.toMap(list);
        } else {
            fieldsConfigMap = null;
        }
        Map<String, Object> review = applicantResponse.getReview();
        Map<String, Object> metadata = applicantResponse.getMetadata();
        Map<String, RemoteFieldInfo> fieldsSet = applicantResponse.getFieldsSet();
        Map<String, String> texts = applicantResponse.getTexts();
        Map<String, Object> extras = applicantResponse.getExtras();
        // Extras are normalized only when present; null extras stay null.
        Map extrasMap = extras != null ? CommonUtils.normalizeMap(extras) : null;
        // Pass two repeats the same cleaning on the fields config from scratch. Its rules must
        // stay identical to pass one, or the countryStates read here could differ from the section
        // stored in fieldsConfigMap.
        Map<Object, Object> statesConfig = applicantResponse.getFieldsConfig();
        Map countryStatesMap;
        if (statesConfig != null) {
            ArrayList list = new ArrayList<>();
            for (Map.Entry<Object, Object> entry : statesConfig.entrySet()) {
                Object key = entry.getKey();
                if (!(key instanceof String)) {
                    key = null;
                }
                String name = (String) key;
                Pair pair;
                if (name != null) {
                    Object value = entry.getValue();
                    Map section;
                    if (value instanceof Map) {
                        section = (Map) value;
                    } else {
                        section = null;
                    }
                    // As in pass one, non-Map and empty sections are dropped, so countryStates is
                    // found only if its value is a Map holding at least one non-null value under a
                    // non-null key.
                    if (section != null) {
                        Iterable keys = section.keySet();
                        if (keys != null) {
                            ArrayList sectionKeys = new ArrayList<>();
                            for (Object o : keys) {
                                if (o instanceof Object) {
                                    sectionKeys.add(o);
                                }
                            }
                            ArrayList pairs = new ArrayList<>();
                            for (Object o : sectionKeys) {
                                Object sectionValue = section.get(o);
                                if (!(sectionValue instanceof Object)) {
                                    sectionValue = null;
                                }
                                Pair valuePair;
                                if (sectionValue != null) {
                                    valuePair = new Pair<>(o, sectionValue);
                                } else {
                                    valuePair = null;
                                }
                                if (valuePair != null) {
                                    pairs.add(valuePair);
                                }
                            }
                            if (pairs.isEmpty()) {
                                pairs = null;
                            }
                            Map sectionMap;
                            if (pairs != null && (sectionMap = MapsKt.toMap(pairs)) != null) {
                                pair = new Pair<>(name, sectionMap);
                            } else {
                                pair = null;
                            }
                        } else {
                            pair = null;
                        }
                    } else {
                        pair = null;
                    }
                } else {
                    pair = null;
                }
                if (pair != null) {
                    list.add(pair);
                }
            }
            // This rebuilt map holds every cleaned section, though only countryStates is read from
            // it.
            Map configMap = MapsKt.toMap(list);
            if (configMap != null) {
                // The cast holds because pass two keeps only Map sections. A missing section
                // leaves countryStatesMap null.
                Map countryStates = (Map) configMap.get("countryStates");
                if (countryStates != null) {
                    ArrayList countryList = new ArrayList<>();
                    // Each country maps to a map of states. Only entries whose key and value are
                    // both Strings survive, and a country left with none is dropped. Example:
                    // {"US": {"CA": "California", "X": 5}, "DE": {}} yields {"US": {"CA":
                    // "California"}}.
                    for (Map.Entry entry : (Set<Map.Entry>) countryStates.entrySet()) {
                        Object key = entry.getKey();
                        // Non-String country keys are skipped.
                        if (!(key instanceof String)) {
                            key = null;
                        }
                        String country = (String) key;
                        Pair pair;
                        if (country != null) {
                            // Only a Map value can hold states; a country with any other value is
                            // skipped.
                            Object value = entry.getValue();
                            Map states;
                            if (value instanceof Map) {
                                states = (Map) value;
                            } else {
                                states = null;
                            }
                            if (states != null) {
                                Iterable keys = states.keySet();
                                if (keys != null) {
                                    ArrayList stateKeys = new ArrayList<>();
                                    for (Object o : keys) {
                                        // Unlike pass one, which accepts any non-null key, state
                                        // keys must be Strings.
                                        if (o instanceof String) {
                                            stateKeys.add(o);
                                        }
                                    }
                                    ArrayList statePairs = new ArrayList<>();
                                    for (Object o : stateKeys) {
                                        Object stateValue = states.get(o);
                                        // A state value that is not a String, such as a number or
                                        // a nested map, drops that state entry.
                                        if (!(stateValue instanceof String)) {
                                            stateValue = null;
                                        }
                                        Pair statePair;
                                        if (stateValue != null) {
                                            String stateName = (String) stateValue;
                                            statePair = new Pair<>(o, stateName);
                                        } else {
                                            statePair = null;
                                        }
                                        if (statePair != null) {
                                            statePairs.add(statePair);
                                        }
                                    }
                                    // An empty state list again yields null, so a country with no
                                    // String pairs is left out.
                                    if (statePairs.isEmpty()) {
                                        statePairs = null;
                                    }
                                    Map statesMap;
                                    if (statePairs != null && (statesMap = MapsKt.toMap(statePairs)) != null) {
                                        pair = new Pair<>(country, statesMap);
                                    } else {
                                        pair = null;
                                    }
                                } else {
                                    pair = null;
                                }
                            } else {
                                pair = null;
                            }
                        } else {
                            pair = null;
                        }
                        if (pair != null) {
                            countryList.add(pair);
                        }
                    }
                    // If the section exists but no country survives, the result is an empty map,
                    // not null.
                    countryStatesMap = MapsKt.toMap(countryList);
                } else {
                    countryStatesMap = null;
                }
            } else {
                countryStatesMap = null;
            }
        } else {
            countryStatesMap = null;
        }
        // Document sets are mapped only when present; otherwise documentSets stays null.
        RemoteDocumentSet documentSet = applicantResponse.getDocumentSet();
        Map<String, List<DocumentSetItem>> documentSets;
        if (documentSet != null) {
            documentSets = DocumentSetMapper.mapDocumentSets(documentSet);
        } else {
            documentSets = null;
        }
        // Pass three cleans the fields config a third time, the same way as pass one, to read the
        // countryDependingFields section.
        Map<Object, Object> dependingFieldsConfig = applicantResponse.getFieldsConfig();
        Map countryDependingFieldsMap;
        if (dependingFieldsConfig != null) {
            ArrayList list = new ArrayList<>();
            for (Map.Entry<Object, Object> entry : dependingFieldsConfig.entrySet()) {
                Object key = entry.getKey();
                if (!(key instanceof String)) {
                    key = null;
                }
                String name = (String) key;
                Pair pair;
                if (name != null) {
                    Object value = entry.getValue();
                    Map section;
                    if (value instanceof Map) {
                        section = (Map) value;
                    } else {
                        section = null;
                    }
                    // As in pass two, countryDependingFields is found only if it is a Map holding
                    // at least one non-null value under a non-null key.
                    if (section != null) {
                        Iterable keys = section.keySet();
                        if (keys != null) {
                            ArrayList sectionKeys = new ArrayList<>();
                            for (Object o : keys) {
                                if (o instanceof Object) {
                                    sectionKeys.add(o);
                                }
                            }
                            ArrayList pairs = new ArrayList<>();
                            for (Object o : sectionKeys) {
                                Object sectionValue = section.get(o);
                                if (!(sectionValue instanceof Object)) {
                                    sectionValue = null;
                                }
                                Pair valuePair;
                                if (sectionValue != null) {
                                    valuePair = new Pair<>(o, sectionValue);
                                } else {
                                    valuePair = null;
                                }
                                if (valuePair != null) {
                                    pairs.add(valuePair);
                                }
                            }
                            if (pairs.isEmpty()) {
                                pairs = null;
                            }
                            Map sectionMap;
                            if (pairs != null && (sectionMap = MapsKt.toMap(pairs)) != null) {
                                pair = new Pair<>(name, sectionMap);
                            } else {
                                pair = null;
                            }
                        } else {
                            pair = null;
                        }
                    } else {
                        pair = null;
                    }
                } else {
                    pair = null;
                }
                if (pair != null) {
                    list.add(pair);
                }
            }
            // Only the countryDependingFields section is read from this rebuilt map.
            Map configMap = MapsKt.toMap(list);
            if (configMap != null) {
                // When the section is absent, countryDependingFieldsMap stays null.
                Map countryDependingFields = (Map) configMap.get("countryDependingFields");
                if (countryDependingFields != null) {
                    ArrayList countryList = new ArrayList<>();
                    // Each country maps to field entries that are kept only when key and value are
                    // both Strings. Countries left with no pairs are dropped, and a section with
                    // no surviving country gives an empty map. Example: {"FR": {"zip": "postcode",
                    // "n": null}} yields {"FR": {"zip": "postcode"}}.
                    for (Map.Entry entry : (Set<Map.Entry>) countryDependingFields.entrySet()) {
                        Object key = entry.getKey();
                        if (!(key instanceof String)) {
                            key = null;
                        }
                        String country = (String) key;
                        Pair pair;
                        if (country != null) {
                            Object value = entry.getValue();
                            Map fields;
                            if (value instanceof Map) {
                                fields = (Map) value;
                            } else {
                                fields = null;
                            }
                            if (fields != null) {
                                Iterable keys = fields.keySet();
                                if (keys != null) {
                                    ArrayList fieldKeys = new ArrayList<>();
                                    for (Object o : keys) {
                                        if (o instanceof String) {
                                            fieldKeys.add(o);
                                        }
                                    }
                                    ArrayList fieldPairs = new ArrayList<>();
                                    for (Object o : fieldKeys) {
                                        Object fieldValue = fields.get(o);
                                        // A field value that is not a String drops that field.
                                        if (!(fieldValue instanceof String)) {
                                            fieldValue = null;
                                        }
                                        Pair fieldPair;
                                        if (fieldValue != null) {
                                            String fieldName = (String) fieldValue;
                                            fieldPair = new Pair<>(o, fieldName);
                                        } else {
                                            fieldPair = null;
                                        }
                                        if (fieldPair != null) {
                                            fieldPairs.add(fieldPair);
                                        }
                                    }
                                    // An empty field list becomes null, so the country is skipped.
                                    if (fieldPairs.isEmpty()) {
                                        fieldPairs = null;
                                    }
                                    Map fieldsMap;
                                    if (fieldPairs != null && (fieldsMap = MapsKt.toMap(fieldPairs)) != null) {
                                        pair = new Pair<>(country, fieldsMap);
                                    } else {
                                        pair = null;
                                    }
                                } else {
                                    pair = null;
                                }
                            } else {
                                pair = null;
                            }
                        } else {
                            pair = null;
                        }
                        if (pair != null) {
                            countryList.add(pair);
                        }
                    }
                    countryDependingFieldsMap = MapsKt.toMap(countryList);
                } else {
                    countryDependingFieldsMap = null;
                }
            } else {
                countryDependingFieldsMap = null;
            }
        } else {
            countryDependingFieldsMap = null;
        }
        // FormFieldMapper receives the raw fields config, not the cleaned map, so non-String keys
        // and null values reach it unchanged.
        Map<String, FormFieldMapper> formFields = FormFieldMapper.Companion.fromMap(applicantResponse.getFieldsConfig());
        // The preselected country and applicant id pass through as received and may be null.
        String preselectedCountry = applicantResponse.getPreselectedCountry();
        String applicantId = applicantResponse.getApplicantId();
        String actionId = applicantResponse.getActionId();
        FlowActionType actionType = applicantResponse.getActionType();
        // The action is always built with fallbacks, an empty id and whatever
        // FlowActionType.Companion.get("") returns, even when it is then discarded.
        ApplicantModel.Action action = new ApplicantModel.Action(actionId == null ? "" : actionId,
                actionType == null ? FlowActionType.Companion.get("") : actionType);
        // Only a non-null action id keeps the action. An action type without an id yields no
        // action, while an id without a type gets the fallback type.
        ApplicantModel.Action applicantAction = applicantResponse.getActionId() != null ? action : null;
        // Argument order must match the ApplicantModel constructor: the cleaned fields config
        // comes fourth, and the country states and country depending fields maps sit on either
        // side of documentSets.
        return new ApplicantModel(id, flowType, externalUserId, fieldsConfigMap, review, metadata, fieldsSet, texts, extrasMap,
                countryStatesMap, documentSets, countryDependingFieldsMap, formFields, preselectedCountry, applicantId, applicantAction);
    }
}
