package app.city

/** A city as app/map2/MapEventCollector's last kind stores it in [CityRepository.currentCity]. */
typealias City = com.dortefen.service.api.city.CityBean
