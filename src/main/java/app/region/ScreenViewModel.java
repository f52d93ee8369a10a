package app.region;

import com.dortefen.service.api.locale.CountryInfo;
import com.ok.intl.feature.city.site.data.Location;

import androidx.lifecycle.ViewModel;

import kotlin.Pair;
import kotlinx.coroutines.flow.StateFlow;

public final class ScreenViewModel extends ViewModel {
   public final RegionRepository deps;
   public final StateFlow<Pair<String, String>> logger;
   public final StateFlow<CountryInfo> repository;
   public final StateFlow<Location> settings;

   /**
    * Each flow field references the repository's flow object as read here at construction; nothing
    * is wrapped or combined.
    */
   public ScreenViewModel(RegionRepository regionRepository) {
      this.deps = regionRepository;
      this.repository = regionRepository.getCountryFlow();
      this.settings = regionRepository.getLocationFlow();
      this.logger = regionRepository.getRegionPairFlow();
   }
}
