/*
 * Flattens LogParams into a string map for logging. Eight getters are paired with fixed keys
 * (errorType, location, externalUserId, fileName, applicantId, message, kind, stacktrace), and the
 * map passes through CommonUtils.filterNotNullValues before it is returned.
 */
package com.ixrevan.sns.internal.core.data.model;

import com.ixrevan.sns.internal.core.common.CommonUtils;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public abstract class LogParamsMapper {
    @NotNull
    public static final Map<String, String> toLogMap(@NotNull LogParams logParams) {
        return CommonUtils.filterNotNullValues(MapsKt.mapOf(new Pair("errorType", logParams.getErrorType()), new Pair("location", logParams.getLocation()), new Pair("externalUserId", logParams.getExternalUserId()), new Pair("fileName", logParams.getFileName()), new Pair("applicantId", logParams.getApplicantId()), new Pair("message", logParams.getMessage()), new Pair("kind", logParams.getKind()), new Pair("stacktrace", logParams.getStacktrace())));
    }
}
