package requestparts

// A request's options and extra values (written from app/util5/ReactUtils.kt's callers: no member is read).

class RequestConfig
class RequestExtras
