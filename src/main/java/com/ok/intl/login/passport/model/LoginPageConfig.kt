/*
 * Models login page settings whose description marks protocol names as "[name]"; on first read
 * protocolNames collects those names in order, and protocols, which reads protocolNames, cuts the
 * description around each marker.
 */
package com.ok.intl.login.passport.model

import kotlinx.serialization.Serializable

@Serializable
data class LoginPageConfig(
    val protocolAcceptanceType: Int,
    private val protocolDesc: String,
    val protocolLinks: List<String>
) {

    /**
     * For "Agree to [Terms] and [Privacy]." this gives "Agree to", "and", "."; the piece after the
     * last marker is always added, even when empty.
     */
    val protocols: List<String> by lazy {
        splitProtocols( this)
    }

    val protocolNames: List<String> by lazy {
        extractBracketNames( this)
    }

    // Splits the description into the text pieces around each "[name]" marker
    private fun splitProtocols(protocolDesc: LoginPageConfig): ArrayList<String> {
        val files = protocolDesc.protocolNames
        var temp = protocolDesc.protocolDesc
        val result = arrayListOf<String>()
        for (fileName in files) {
            // Case-sensitive search in the text left after the previous marker; a name not found
            // adds no piece.
            val fileNameIndex = temp.indexOf("[${fileName}]", 0, false)
            if (fileNameIndex != -1) {
                val part = temp.substring(0, fileNameIndex)
                result.add(part.trim())
                // 更新temp以便继续查找下一个文件名
                temp = temp.substring(fileNameIndex + fileName.length + 2)
            }
        }
        result.add(temp.trim())
        return result
    }

    private fun extractBracketNames(protocolDesc: LoginPageConfig): ArrayList<String> {
        val pattern = "\\[(.*?)\\]".toRegex()
        val names = arrayListOf<String>()
        pattern.findAll(protocolDesc.protocolDesc).forEach {
            names.add(it.groupValues[1])
        }
        return names
    }

    companion object
}
