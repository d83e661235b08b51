// Stand-in for RxHttp's form request type (not served); see RxHttp.
package rxhttp.wrapper.param;

public class RxHttpFormParam extends RxHttp {
    RxHttpFormParam(String url) {
        super(url);
    }
}
