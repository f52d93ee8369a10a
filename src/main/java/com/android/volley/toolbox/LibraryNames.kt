package com.android.volley.toolbox

// Volley (com.android.volley:volley) API under the renamed names the app's files use.

/** `a_2(statusCode, headers, contentLength, content)` = `HttpResponse(...)`. */
typealias a_2 = com.android.volley.toolbox.HttpResponse
