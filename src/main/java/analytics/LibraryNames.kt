package analytics

/** The analytics a component context holds (app/errors/PlayerDelegate kind 2 hands it out); nothing in the tree names its members. */
interface Analytics
