/*
 * Builds a telemetry call record when a dispatched step completes and posts it to the service
 * host's handler. onComplete gives up early in these cases: the host is disconnected, a global log
 * config exists but is disabled, or no BaseServiceClient state is found for the key. It then picks
 * batch limits from the global config, the client's own rule via findRule, or fixed defaults. It
 * maps the step outcome to result and error codes. Timing is recorded only when a positive timeout
 * is set and the configs allow it. The record and limits are sent as message 18.
 */
package app.sync;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.api.Status;

import api.RequestFailedException;
import api.ServiceClient;
import app.dispatch.CancelledResult;
import app.dispatch.CompletionListener;
import app.dispatch.StepContext;
import connection.ConnectionOutcome;
import telemetry.BaseServiceClient;
import telemetry.CallLogConfig;
import telemetry.CallRecord;
import telemetry.RootCallLogConfig;
import telemetry.RootConfigManager;
import telemetry.TelemetryHolder;

/**
 * 任务完成时收集调用结果与耗时，并通过 Handler 上报。
 */
public final class ResultReporter implements CompletionListener {
    public final ServiceHost service;
    public final int requestId;
    public final ReportKey key;
    public final long timeoutMs;
    public final long startElapsedMs;

    public ResultReporter(ServiceHost service, int requestId, ReportKey key, long timeoutMs, long startElapsedMs) {
        this.service = service;
        this.requestId = requestId;
        this.key = key;
        this.timeoutMs = timeoutMs;
        this.startElapsedMs = startElapsedMs;
    }

    /**
     * Returns the client's call-log rule only if it is enabled, admits the code and the
     * logged-attempt limit is not reached; otherwise returns null.
     */
    public static CallLogConfig findRule(MapPageUiState state, BaseServiceClient params, int errorCode) {
        TelemetryHolder req = params.telemetryHolder;
        CallLogConfig rule = req == null ? null : req.callLogConfig;
        if (rule == null || !rule.enabled) {
            return null;
        }

        boolean shouldRetry;
        // An allow list takes precedence over a block list: with allowedKeys {7, 8}, code 8 passes
        // and 9 fails; with only blockedKeys {7}, code 7 fails and any other passes.
        if (rule.allowedKeys != null) {
            shouldRetry = false;
            int[] codes = rule.allowedKeys;
            for (int i = 0; i < codes.length; i++) {
                if (codes[i] == errorCode) {
                    shouldRetry = true;
                    break;
                }
            }
        } else if (rule.blockedKeys != null) {
            shouldRetry = true;
            int[] codes = rule.blockedKeys;
            for (int i = 0; i < codes.length; i++) {
                if (codes[i] == errorCode) {
                    shouldRetry = false;
                    break;
                }
            }
        } else {
            shouldRetry = true;
        }

        if (!shouldRetry) {
            return null;
        }
        // 未超过记录上限
        if (state.attempts >= rule.maxLogged) {
            return null;
        }
        return rule;
    }

    @Override
    public void onComplete(StepContext context) {
        // A disconnected host gets nothing reported.
        if (!service.isConnected()) {
            return;
        }
        // 读取全局配置
        RootCallLogConfig config = (RootCallLogConfig) RootConfigManager.getInstance().config;
        // A null global config is not a reason to stop; it falls through to the fixed defaults
        // below.
        if (config != null && !config.enabled) {
            return;
        }

        ServiceHost host = this.service;
        ReportKey key = this.key;
        MapPageUiState state = (MapPageUiState) host.states.get(key);
        if (state == null) {
            return;
        }
        ServiceClient request = state.request;
        if (!(request instanceof BaseServiceClient)) {
            return;
        }

        BaseServiceClient sourceParams = (BaseServiceClient) request;
        int realRequestId = this.requestId;
        // Timing is captured only for a positive timeout, and config flags can switch it off
        // further.
        boolean retryEnabled = timeoutMs > 0L;
        int serviceId = sourceParams.serviceId;
        int respondZone;
        int maxRetries;
        int firstDelayMs;

        if (config != null) {
            retryEnabled &= config.timingEnabled;
            firstDelayMs = config.batchPeriodMs;
            maxRetries = config.maxPerBatch;
            respondZone = config.version;
            // The client rule applies only when the client carries telemetry and is not
            // connecting; here this.requestId is the value matched against the rule's key lists.
            if (sourceParams.telemetryHolder != null && !sourceParams.isConnecting()) {
                // 查客户端自身的规则
                CallLogConfig retryRule = findRule(state, sourceParams, realRequestId);
                if (retryRule == null) {
                    return;
                }
                // The client rule overrides the global timing flag and batch size, but the timeout
                // must still be positive.
                retryEnabled = retryRule.timingEnabled && timeoutMs > 0L;
                maxRetries = retryRule.maxLogged;
            }
        } else {
            // Without a global config: version 0, at most 100 per batch, and 5000 ms between
            // batches.
            respondZone = 0;
            maxRetries = 100;
            firstDelayMs = 5000;
        }

        int resultCode;
        int errorCode;
        if (context.isSuccess()) {
            resultCode = 0;
            errorCode = 0;
        } else if (((CancelledResult) context).canceled) {
            // 返回码 100 = 取消
            resultCode = 100;
            errorCode = -1;
        } else {
            Exception exception = context.getException();
            if (exception instanceof RequestFailedException) {
                Status status = ((RequestFailedException) exception).status;
                // Failed requests report the status's own code, plus the connection error code
                // when the status carries a connection outcome.
                resultCode = status.X;
                ConnectionOutcome connResult = status.j0;
                if (connResult != null) {
                    errorCode = connResult.errorCode;
                } else {
                    errorCode = -1;
                }
            } else {
                // Any other exception is reported as code 101, with no error code.
                resultCode = 101;
                errorCode = -1;
            }
        }

        long serverMs;
        long systemMs = 0L;
        int elapsedMs;
        if (retryEnabled) {
            serverMs = timeoutMs;
            systemMs = System.currentTimeMillis();
            // Elapsed time since start in ms on the monotonic clock, e.g. start 1000 and now 1750
            // give 750; the int cast truncates very long spans.
            elapsedMs = (int) (SystemClock.elapsedRealtime() - startElapsedMs);
        } else {
            serverMs = 0L;
            // -1 marks elapsed time as not measured.
            elapsedMs = -1;
        }

        CallRecord result = new CallRecord(requestId, resultCode, errorCode, serverMs, systemMs, null, null, serviceId, elapsedMs);

        ResultMessage payload = new ResultMessage(result, respondZone, firstDelayMs, maxRetries);
        Handler handler = service.handler;
        // The handler receives message code 18 carrying the payload.
        handler.sendMessage(handler.obtainMessage(18, payload));
    }
}
