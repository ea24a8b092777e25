package K1

/** Mutable cell shared between a response handler and its stream parser. */
class MutableValue<T>(var value: T)
