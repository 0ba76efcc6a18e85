// Stand-in for androidx DiffUtil (obfuscated b.w.a.p), reduced to its item callback.
package b.w.a;

public class p {

    /** DiffUtil.ItemCallback */
    public abstract static class c_2<T> {
        /** areContentsTheSame */
        public abstract boolean a(T oldItem, T newItem);

        /** areItemsTheSame */
        public abstract boolean b(T oldItem, T newItem);
    }
}
