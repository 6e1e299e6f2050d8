package app.ads

/**
 * Hooks of the Kwai ad SDK; SdkManager loads one implementation by reflection, and builds without
 * it have none.
 */
interface KwaiProvider
