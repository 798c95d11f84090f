package app.collections

/**
 * Base class for iterators over elements addressed by index, from 0 up to the given size,
 * with support for removing the last returned element.
 *
 * @param T the element type of the iterator
 */
abstract class IndexedIterator<T>(private var size: Int) : MutableIterator<T> {
    private var index = 0
    private var canRemove = false

    override fun hasNext(): Boolean {
        return index < size
    }

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()

        val item = elementAt(index)
        index++
        canRemove = true
        return item
    }

    override fun remove() {
        check(canRemove) { "Call next() before removing an element." }

        // Steps back so the next call to next() returns the element that moved into the removed
        // slot.
        index--
        removeAt(index)
        // Shrinks the bound to match the one removed element.
        size--
        canRemove = false
    }

    protected abstract fun elementAt(index: Int) : T

    protected abstract fun removeAt(index: Int)

}
