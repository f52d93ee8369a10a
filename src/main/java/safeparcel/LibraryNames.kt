package safeparcel

// These are Play services basement's SafeParcel API under the names the app's files use.

typealias ParcelException = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException
