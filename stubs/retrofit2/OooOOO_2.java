// Stand-in for Retrofit's default call adapter internals (com.squareup.retrofit2:retrofit is served, but the app names
// its package-private executor-callback call and that call's response callback under mangled names): the call
// (OooO00o_2) with the call it wraps (OooOO0), and its callback (OooO00o) with the call it belongs to (outer).
package retrofit2;

public final class OooOOO_2 {

    private OooOOO_2() {
    }

    public abstract static class OooO00o_2<T> implements Call<T> {
        public Call<T> OooOO0;

        @Override
        public abstract Call<T> clone();

        public final class OooO00o {
            public final OooO00o_2<T> outer = OooO00o_2.this;
        }
    }
}
