package splash

/** The splash screen's model: the splash only waits, so it asks the server nothing. */
class SplashModel
