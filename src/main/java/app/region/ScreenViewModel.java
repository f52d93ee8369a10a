package app.region;

import app.flow.ReadOnlyStateFlow;

import androidx.lifecycle.ViewModel;

public final class ScreenViewModel extends ViewModel {
   public final RegionRepository deps;
   public final ReadOnlyStateFlow logger;
   public final ReadOnlyStateFlow repository;
   public final ReadOnlyStateFlow settings;

   /**
    * Each flow field references the repository's flow object as read here at construction; nothing
    * is wrapped or combined.
    */
   public ScreenViewModel(RegionRepository regionRepository) {
      this.deps = regionRepository;
      this.repository = regionRepository.countryState;
      this.settings = regionRepository.locationState;
      this.logger = regionRepository.regionPairState;
   }
}
