/*
 * Builds a log message on demand for a login network call. The kind names the call and the
 * response supplies the text. Kinds 0, 1, 2 and 4, and any value outside 0 to 4, append
 * response.getMsg() to an error prefix. Kind 3 instead reports a successful ticket exchange.
 */
package app.login4;

import com.ok.intl.login.network.model.LoginResponseAPI;

import kotlin.jvm.functions.Function0;

import app.flash.StringConcatHelper;

public final class LoginErrorMessage implements Function0 {
   public final int kind;
   public final LoginResponseAPI response;

   public LoginErrorMessage(LoginResponseAPI response, int kind) {
      this.kind = kind;
      this.response = response;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return StringConcatHelper.concat("fetch getLoginPageConfig error ", this.response.getMsg());
         case 1:
            return StringConcatHelper.concat("fetch isEmailRegistered error ", this.response.getMsg());
         case 2:
            return StringConcatHelper.concat("fetch logout error ", this.response.getMsg());
         case 3:
            // Plain concatenation here embeds the whole response through its toString, not getMsg,
            // so the output depends on how the response type prints itself.
            return "fetch ticketExchange successful " + this.response;
         case 4:
            return StringConcatHelper.concat("fetch ticketExchange error ", this.response.getMsg());
         default:
            return StringConcatHelper.concat("fetch fetchUserInfo error ", this.response.getMsg());
      }
   }
}
