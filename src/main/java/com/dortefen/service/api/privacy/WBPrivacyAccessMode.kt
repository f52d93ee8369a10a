package com.dortefen.service.api.privacy

import kotlinx.serialization.Serializable

/**
 * 隐私数据访问模式
 */
@Serializable
public enum class WBPrivacyAccessMode(public val value: String) {
    /**
     * 用户确认隐私弹窗之前
     */
    MODE_BEFORE_PRIVACY_CONSENT(value = "MODE_BeforePrivacyConsent"),

    /**
     * 用户拒绝了隐私弹窗
     */
    MODE_ON_PRIVACY_CONSENT_REJECTED(value = "MODE_OnPrivacyConsentRejected"),

    /**
     * 用户同意了隐私弹窗
     */
    MODE_ON_PRIVACY_CONSENT_ACCEPTED(value = "MODE_OnPrivacyConsentAccepted");
}
