/*
 * A view model that reads three state flows from RegionRepository once, at construction, and
 * exposes them through the getters. load runs SiteSwitchInitLambda in viewModelScope with the
 * caller's continuation. selectLanguage matches a code against the current country's languages and
 * hands each match, with the current location, to a LocationCallbackBundle of kind 3. dismiss and
 * stayInCurrentCountry each launch a coroutine through ScopeLauncher.
 */
package app.region;

import com.dortefen.service.api.locale.CountryInfo;
import com.ok.intl.feature.city.site.data.Location;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Pair;
import kotlinx.coroutines.flow.StateFlow;

public final class ScreenViewModel extends ViewModel implements locationswitch.LocationSwitchViewModel {
   public final RegionRepository deps;
   public final StateFlow<Pair<String, String>> logger;
   public final StateFlow<CountryInfo> repository;
   public final StateFlow<Location> settings;

   /**
    * The flows are taken once here, so later reads follow these flow objects rather than asking
    * the repository again.
    */
   public ScreenViewModel(RegionRepository regionRepository) {
      this.deps = regionRepository;
      this.repository = regionRepository.getCountryFlow();
      this.settings = regionRepository.getLocationFlow();
      this.logger = regionRepository.getRegionPairFlow();
   }

   public StateFlow<CountryInfo> getCountryInfo() { return repository; }
   /**
    * Returns the region pair flow, which is stored in the field named logger.
    */
   public StateFlow<Pair<String, String>> getCurrentCountry() { return logger; }
   public StateFlow<Location> getLocation() { return settings; }
   /** The dialog's opening is tracked (SiteSwitchInitLambda). */
   public Object load(kotlin.coroutines.Continuation<? super kotlin.Unit> c) { return new SiteSwitchInitLambda(this).invoke(ViewModelKt.getViewModelScope(this), c); }
   /** The language [code] of the located country switches the site to it (the hub LocationCallbackBundle kind 3: SiteSwitchAction). */
   public void selectLanguage(String code, String name) {
      // Reads the country's current value at call time. No match does nothing, and several
      // languages with the same code each trigger the callback.
      for (com.dortefen.service.api.locale.LanguageInfo language : repository.getValue().getLanguages()) {
         if (language.getLanguage().equals(code)) new app.map2.LocationCallbackBundle(this, 3).invoke(language, settings.getValue());
      }
   }
   /**
    * ScopeLauncher mode 0 launches LoadSitesLambda in this view model's scope.
    */
   public void dismiss() { new ScopeLauncher(this, 0).invoke(); }
   /**
    * ScopeLauncher mode 1 launches TrackSiteSwitchStayLambda, passing this view model.
    */
   public void stayInCurrentCountry() { new ScopeLauncher(this, 1).invoke(); }
}
