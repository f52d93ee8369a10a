/*
 * A single Function2 class that dispatches to twelve different composable calls, chosen by the
 * stored mode. Each instance holds two untyped slots, payload and state, plus the flags.
 * invoke(composer, int) casts the slots to the types that mode's target expects and calls it with
 * the flags, with bit 0 forced on. The two constructors differ only in which slot receives their
 * first argument.
 */
package app.emoji;

import app.screen.AppScreensKt;

import app.executor3.CrashState;

import app.ui.util2.SearchTipsConverter;

import app.compose.util.ComposeUtil;

import app.chat.ui.ComposeUtils;

import app.image8.ImageItem;

import app.chat.card.LoadState;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import com.ok.intl.feature.im.chat.ui.message.card.scaffold.unit.AvatarInfo;
import com.ok.intl.feature.im.chat.ui.postcard.bean.ChatPostCardInfo;
import com.ok.intl.feature.main.screen.mine.model.MineItem;
import com.ok.intl.login.settings.account.EditProfileParams;
import com.ok.intl.login.settings.account.SupportParams;

import androidx.navigation.NavBackStackEntry;

import kunit.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import network.SerializableRoute;

import account.profile.edit.CityDataSource;
import account.profile.edit.EditProfileViewModel;

public final class ComposableScreen implements Function2 {
    /**
     * Chooses the call in invoke: 0 through 10 map to specific targets, and every other value,
     * negative ones included, falls to the NavBackStackEntry route call.
     */
    public final int mode;
    /**
     * These slots are untyped. The runtime types they need depend on mode, and a mismatch shows up
     * as ClassCastException only when invoke runs.
     */
    public final Object payload;
    public final Object state;
    public final int flags;

    /**
     * Puts the first argument in payload and the second in state. For example, new
     * ComposableScreen(params, viewModel, 0, 4) gives payload EditProfileParams and state
     * EditProfileViewModel, which matches the casts in mode 4.
     */
    public ComposableScreen(Object obj, Object obj2, int i, int mode) {
        this.mode = mode;
        this.payload = obj;
        this.state = obj2;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        // Both casts run before the switch, so a wrong composer or int type fails for every mode.
        // The int itself is only unboxed in each case, which throws on null, and is otherwise
        // ignored.
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (mode) {
            case 0: {
                num.intValue();
                int changed = J0.e_2.I(this.flags | 1);
                EmojiKeyboard.EmojiGrid(changed, composer, (Modifier) this.state, (Function1) this.payload);
                return Unit.a;
            }
            case 1: {
                num.intValue();
                int changed = J0.e_2.I(this.flags | 1);
                // The Integer payload is passed boxed, so a null payload reaches the target as
                // null.
                AppScreensKt.PostBackgroundPicture((Modifier) this.state, (Integer) this.payload, composer, changed);
                return Unit.a;
            }
            case 2: {
                num.intValue();
                int changed = J0.e_2.I(this.flags | 1);
                CrashState.MineItemRow((MineItem) this.state, (Function1) this.payload, composer, changed);
                return Unit.a;
            }
            case 3: {
                num.intValue();
                int changed = J0.e_2.I(this.flags | 1);
                SearchTipsConverter.OnLifecycleEvent((Function1) this.payload, (Function0) this.state, composer, changed);
                return Unit.a;
            }
            case 4: {
                num.intValue();
                int changed = J0.e_2.I(this.flags | 1);
                android.support.v4.media.session.b_2.q((EditProfileParams) this.payload, (EditProfileViewModel) this.state, composer, changed);
                return Unit.a;
            }
            case 5: {
                num.intValue();
                int changed = J0.e_2.I(this.flags | 1);
                android.support.v4.media.session.b_2.l((Modifier) this.state, (androidx.compose.runtime.internal.ComposableLambda) this.payload, composer, changed);
                return Unit.a;
            }
            case 6: {
                num.intValue();
                int changed = J0.e_2.I(this.flags | 1);
                ComposeUtil.AccountSettingsScreen((SupportParams) this.payload, (CityDataSource) this.state, composer, changed);
                return Unit.a;
            }
            case 7: {
                num.intValue();
                int changed = J0.e_2.I(this.flags | 1);
                android.support.v4.media.session.b_2.a((AvatarInfo) this.state, (Function1) this.payload, composer, changed);
                return Unit.a;
            }
            case 8: {
                num.intValue();
                int changed = J0.e_2.I(this.flags | 1);
                ComposeUtils.MessageLoadState((LoadState) this.payload, (Function0) this.state, composer, changed);
                return Unit.a;
            }
            case 9: {
                num.intValue();
                int changed = J0.e_2.I(this.flags | 1);
                D8.c_2.e((ImageItem) this.payload, (Modifier) this.state, composer, changed);
                return Unit.a;
            }
            case 10: {
                num.intValue();
                int changed = J0.e_2.I(this.flags | 1);
                app.post.ui.ComposeUtils.PostCardDetails((ChatPostCardInfo) this.payload, (Function0) this.state, composer, changed);
                return Unit.a;
            }
            default: {
                num.intValue();
                int changed = J0.e_2.I(this.flags | 1);
                android.support.v4.media.session.b_2.b((NavBackStackEntry) this.payload, (SerializableRoute) this.state, composer, changed);
                return Unit.a;
            }
        }
    }

    /**
     * The boolean is never read and only selects this overload, which puts the first argument in
     * state. For mode 0, new ComposableScreen(modifier, callback, 0, 0, true) stores the Modifier
     * in state and the Function1 in payload, which is what case 0 casts.
     */
    public ComposableScreen(Object obj, Object obj2, int i, int mode, boolean z) {
        this.mode = mode;
        this.state = obj;
        this.payload = obj2;
        this.flags = i;
    }
}
