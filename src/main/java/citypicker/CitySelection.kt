package citypicker

/** The city chosen before a change (SwitchThunk kind 10 prints it beside the new one). */
class CitySelection(val lastCity: Any?)
