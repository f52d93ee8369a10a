package Ef

/** Media3's LoudnessCodecController (newer than the served media3 1.4.1): a codec setup's controller; nothing calls a member of it. */
class k_2
