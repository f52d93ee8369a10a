package agreement

/** The agreement text's view (AppUtils.AgreementDialog): hub app/dispatch5/MultiLambda kind 8, a TextView with the text, its links clickable. */
typealias TextViewFactory = app.dispatch5.MultiLambda
