/*
 * Serializable user profile in which equality and hashing ignore fetchTime, so two fetches of the
 * same profile made at different times compare equal.
 */
package com.dortefen.service.api.login

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * 用户信息模型
 *
 * @property userName 用户名
 * @property fetchTime 用户信息获取时间
 * @property headPic 头像url
 * @property email 邮箱
 * @property thirdPartyBind 第三方绑定状态
 */
@Keep
@Serializable
public data class UserInfo(
    public var userName: String,
    public var fetchTime: Long,
    public var headPic: String? = null,
    public val email: String? = null,
    public val thirdPartyBind: ThirdPartyBindStatus? = ThirdPartyBindStatus(false, false, false)
) {
    // fetchTime 不参与相等性比较
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserInfo) return false

        // thirdPartyBind is compared with ==, so the result depends on ThirdPartyBindStatus's own
        // equals.
        return userName == other.userName &&
                headPic == other.headPic &&
                email == other.email &&
                thirdPartyBind == other.thirdPartyBind
    }

    override fun hashCode(): Int {
        // Hashes exactly the four fields that equals compares, so equal objects get equal hashes;
        // the list hash combines the elements in order and counts null as 0.
        return listOf(
            userName,
            headPic,
            email,
            thirdPartyBind
        ).hashCode()
    }
}
