/*
 * Acts as a single Function0 whose kind, fixed at construction, selects what invoke returns. It
 * returns log text for the steps of login network calls, Unit for kinds that need only a no-op
 * result, or an object built on demand. Kind 11 returns the result of a share factory call, kinds
 * 13 and 14 return immutable provider lists, and kind 27 returns a coroutine scope. Those four
 * kinds build a new object on every call, so a caller that needs one shared instance must cache
 * the result.
 */
package app.login4;

import app.notify.ScopeFactory;
import app.notify.AppDispatchers;

import app.coroutine.internal.CoroutineDispatchers;

import app.compose.util.ComposeUtil;

import com.ok.rn.carrier.modules.OKShare;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineDispatcher;

import providers.ModuleProvider;
import providers.ServiceProvider;

import app.network.NetworkModule;
import app.media4.MediaModule;
import app.media4.MediaService;
import services.ServiceModule;
import impl.ServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.sequences.SequencesKt;

public final class LoginLogSupplier implements Function0 {
   public final int kind;

   public LoginLogSupplier(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return "begin fetch getLoginPageConfig ";
         case 1:
            return "fetch getLoginPageConfig successful";
         case 2:
            return Unit.INSTANCE;
         case 3:
            return Unit.INSTANCE;
         case 4:
            return "begin fetch isEmailRegistered";
         case 5:
            return "begin fetch logout";
         case 6:
            return "fetch logout successful";
         case 7:
            return "begin fetch ticketExchange";
         case 8:
            return "begin fetch fetchUserInfo";
         case 9:
            return Unit.INSTANCE;
         case 10:
            return "begin getLoginPageConfig";
         case 11:
            return OKShare.create();
         case 12:
            return "rn getUserInfo";
         case 13:
            {
               // Fixed list of implementations in place of a ServiceLoader lookup.
               Iterator iterator;
               try {
                  // The array order fixes the order of the returned list: NetworkModule first,
                  // then MediaModule.
                  iterator = Arrays.asList(new ModuleProvider[]{new NetworkModule(), new MediaModule()}).iterator();
               } catch (Throwable e) {
                  // A failure while building the providers is rethrown as
                  // ServiceConfigurationError, the same error type a ServiceLoader lookup raises,
                  // so callers can handle both in the same way.
                  throw new ServiceConfigurationError(e.getMessage(), e);
               }
               // The iterator is drained into a list and wrapped as an immutable list, so callers
               // cannot add or remove providers.
               return ComposeUtil.asImmutableList(SequencesKt.toList(SequencesKt.asSequence(iterator)));
            }
         case 14:
            {
               Iterator iterator;
               try {
                  // Three service providers, returned in this order: ServiceModule, MediaService,
                  // ServiceImpl.
                  iterator = Arrays.asList(new ServiceProvider[]{new ServiceModule(), new MediaService(), new ServiceImpl()}).iterator();
               } catch (Throwable e) {
                  throw new ServiceConfigurationError(e.getMessage(), e);
               }
               return ComposeUtil.asImmutableList(SequencesKt.toList(SequencesKt.asSequence(iterator)));
            }
         case 15:
            return Unit.INSTANCE;
         case 16:
            return Unit.INSTANCE;
         case 17:
            return "";
         case 18:
            return Unit.INSTANCE;
         case 19:
            return Unit.INSTANCE;
         case 20:
            return Unit.INSTANCE;
         case 21:
            return Unit.INSTANCE;
         case 22:
            return Unit.INSTANCE;
         case 23:
            return Unit.INSTANCE;
         case 24:
            return Unit.INSTANCE;
         case 25:
            return Unit.INSTANCE;
         case 26:
            return Unit.INSTANCE;
         case 27:
            {
               CoroutineDispatcher defaultDispatcher = AppDispatchers.DEFAULT;
               // Each invoke creates a fresh scope bound to CoroutineDispatchers.main.
               return ScopeFactory.createScope(CoroutineDispatchers.main);
            }
         case 28:
            return Unit.INSTANCE;
         // Any kind without its own case, including negative values, falls through to here and
         // returns Unit.
         default:
            return Unit.INSTANCE;
      }
   }
}
